package app.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lxj.xpopup.interfaces.OnCancelListener;

/**
 * Both callbacks are empty, so cancel and error have no effect.
 */
public final class SilentDismissListener implements OnCancelListener, Response.ErrorListener {
    @Override
    public final void onCancel() {
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
    }
}
