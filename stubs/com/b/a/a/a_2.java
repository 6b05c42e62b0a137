// Stand-in for the async HTTP client (obfuscated name): a real GET with HttpURLConnection on a
// thread of its own, answered on the main thread.
package com.b.a.a;

import a.a.a.a.e_2;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class a_2 {

    public void a(String url, p params, h handler) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            int status = 0;
            List<e_2> headers = new ArrayList<>();
            String body;
            Throwable error = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url + "?" + params).openConnection();
                status = connection.getResponseCode();
                for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                    for (String value : header.getValue()) headers.add(new e_2(header.getKey(), value));
                }
                InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } catch (IOException e) {
                error = e;
                body = e.toString();
            }
            deliver(mainHandler, handler, status, headers.toArray(new e_2[0]), body, error);
        }).start();
    }

    private static void deliver(Handler mainHandler, h handler, int status, e_2[] headers, String body, Throwable error) {
        mainHandler.post(() -> {
            JSONObject json = null;
            Throwable failure = error;
            if (failure == null && status >= 200 && status < 300) {
                try {
                    json = new JSONObject(body);
                } catch (JSONException e) {
                    failure = e;
                }
            }
            if (json != null) handler.a(status, headers, json);
            else handler.a(status, headers, body, failure);
        });
    }
}
