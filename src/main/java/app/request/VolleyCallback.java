/*
 * Adapts a Volley request's success and failure callbacks to one function, which gets either the
 * response String or the VolleyError and so must tell them apart by type.
 */
package app.request;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import kotlin.jvm.functions.Function1;

/**
 * Hands a Volley answer or error to a one-argument function.
 */
public final class VolleyCallback implements Response.Listener<String>, Response.ErrorListener {
    public final Function1 fn;

    public VolleyCallback(Function1 fn) {
        this.fn = fn;
    }

    @Override
    public void onResponse(String response) {
        fn.invoke(response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fn.invoke(error);
    }
}
