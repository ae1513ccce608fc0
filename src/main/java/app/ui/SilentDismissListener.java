package app.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lxj.xpopup.interfaces.OnCancelListener;

import brisaro.grew.subflowervpn.ui.GulqjeActivity;
import brisaro.grew.subflowervpn.ui.PfhbawActivity;

/**
 * Both callbacks only read a static field and ignore it, so cancel and error have no effect.
 */
public final class SilentDismissListener implements OnCancelListener, Response.ErrorListener {
    @Override
    public final void onCancel() {
        final int defaultValue = GulqjeActivity.defaultValue;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        final int defaultFlag = PfhbawActivity.DEFAULT_FLAG;
    }
}
