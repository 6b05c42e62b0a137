// Stand-in for the async HTTP client's JSON response handler (obfuscated name). Both callbacks
// run on the main thread.
package com.b.a.a;

import a.a.a.a.e_2;

import org.json.JSONObject;

public interface h {
    /** A 2xx JSON object. */
    void a(int statusCode, e_2[] headers, JSONObject response);

    /** Anything else: the body, or the error, as text. */
    void a(int statusCode, e_2[] headers, String responseString, Throwable throwable);
}
