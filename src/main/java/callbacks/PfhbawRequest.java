package callbacks;

import com.android.volley.Response;

/**
 * The splash screen's GET for the config status and the node list.
 */
public class PfhbawRequest extends LzuvnvRequest {
    public PfhbawRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }
}
