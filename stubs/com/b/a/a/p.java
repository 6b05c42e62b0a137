// Stand-in for the async HTTP client's request parameters (obfuscated name): a URL-encoded query.
package com.b.a.a;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class p {
    private final StringBuilder query = new StringBuilder();

    public void a(String key, String value) {
        if (query.length() > 0) query.append('&');
        query.append(URLEncoder.encode(key, StandardCharsets.UTF_8)).append('=')
                .append(URLEncoder.encode(value, StandardCharsets.UTF_8));
    }

    @Override
    public String toString() {
        return query.toString();
    }
}
