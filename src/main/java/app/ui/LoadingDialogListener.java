/*
 * Handles a Volley string request and a confirm button for LzuvnvActivity through one object. A
 * response or an error first dismisses and clears the activity's loadingPopup. A response is then
 * parsed as a GjBean and sets privacyAccepted to true, unless the country code is "CN", in which
 * case showConfirmPopup runs instead. An error sets privacyAccepted to false, and confirming
 * finishes the activity.
 */
package app.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import kotlin.jvm.internal.Intrinsics;
import app.json.JsonUtils;
import brisaro.grew.subflowervpn.bean.GjBean;
import brisaro.grew.subflowervpn.ui.LzuvnvActivity;

public final class LoadingDialogListener implements Response.Listener, Response.ErrorListener, OnConfirmListener {
    public final LzuvnvActivity activity;

    @Override
    public final void onConfirm() {
        LzuvnvActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        LzuvnvActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        BasePopupView popup = activity.loadingPopup;
        // loadingPopup may be null when no popup is showing; the field is cleared either way, so a
        // second callback finds nothing to dismiss.
        if (popup != null) {
            popup.dismiss();
        }
        activity.loadingPopup = null;
        activity.privacyAccepted = false;
    }

    @Override
    public final void onResponse(Object response) {
        String body = (String) response;
        LzuvnvActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        BasePopupView popup = activity.loadingPopup;
        if (popup != null) {
            popup.dismiss();
        }
        activity.loadingPopup = null;
        GjBean gjBean = (GjBean) JsonUtils.fromJson(body, GjBean.class);
        // Intrinsics.areEqual accepts null, so a null country code counts as not "CN" and sets
        // privacyAccepted to true.
        if (!Intrinsics.areEqual(gjBean.getCountryCode(), "CN")) {
            activity.privacyAccepted = true;
        } else {
            activity.showConfirmPopup();
        }
    }

    public LoadingDialogListener(LzuvnvActivity activity) {
        this.activity = activity;
    }
}
