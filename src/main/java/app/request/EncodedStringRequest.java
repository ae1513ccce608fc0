/*
 * Wraps a Volley StringRequest as a POST that sends a fixed message string as the request body,
 * encoded as UTF-8, with plain-text headers; responses and errors go to the two VolleyCallback
 * listeners.
 */
package app.request;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import java.nio.charset.StandardCharsets;

public final class EncodedStringRequest extends StringRequest {

    public final String body;

    public EncodedStringRequest(String url, String message, VolleyCallback successListener, VolleyCallback failureListener) {
        super(Request.Method.POST, url, successListener, failureListener);
        body = message;
    }

    @Override
    public final byte[] getBody() {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        return bytes;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // A fresh map is built on each call, so these two entries are the only headers sent and
        // any headers from the superclass are replaced.
        Map<String, String> headers = new HashMap<>();
        headers.put("Charset", "UTF-8");
        headers.put("Content-Type", "text/plain");
        return headers;
    }
}
