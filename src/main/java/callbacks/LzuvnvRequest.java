package callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * Uncached GET whose body is read in the charset the response names.
 */
public class LzuvnvRequest extends StringRequest {
    public LzuvnvRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, listener, errorListener);
        setShouldCache(false);
    }
}
