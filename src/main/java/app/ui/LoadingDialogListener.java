package app.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.json.JsonUtils;
import nodes.NodeSource;
import brisaro.grew.subflowervpn.bean.GjBean;
import brisaro.grew.subflowervpn.ui.LzuvnvActivity;

/**
 * One object serves as the confirm, error and response callback for LzuvnvActivity.
 */
public final class LoadingDialogListener implements Response.Listener, Response.ErrorListener, OnConfirmListener {
    public final LzuvnvActivity activity;

    @Override
    public final void onConfirm() {
        final int defaultFlag = LzuvnvActivity.DEFAULT_FLAG;
        LzuvnvActivity context = this.activity;
        Intrinsics.checkNotNullParameter(context, "this$0");
        context.finish();
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        final int defaultFlag = LzuvnvActivity.DEFAULT_FLAG;
        LzuvnvActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        BasePopupView pv = activity.loadingPopup;
        if (pv != null) {
            pv.dismiss();
        }
        // Cleared after dismissing, so later callbacks find no popup to dismiss again.
        activity.loadingPopup = null;
        // A failed request always leaves privacyAccepted false.
        activity.privacyAccepted = false;
    }

    @Override
    public final void onResponse(Object response) {
        String obj = (String) response;
        final int defaultFlag = LzuvnvActivity.DEFAULT_FLAG;
        LzuvnvActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        BasePopupView pv = activity.loadingPopup;
        if (pv != null) {
            pv.dismiss();
        }
        activity.loadingPopup = null;
        // If fromJson returns null, the next line throws, and nothing in onResponse catches it.
        GjBean gjBean = (GjBean) JsonUtils.fromJson(obj, GjBean.class);
        // Only a country code equal to "CN" takes the restricted path. Any other value sets
        // privacyAccepted.
        if (!Intrinsics.areEqual(gjBean.getCountryCode(), "CN")) {
            final List nodes = NodeSource.primaryNodes;
            gjBean.getCountryCode();
            activity.privacyAccepted = true;
        } else {
            activity.showConfirmPopup();
        }
    }

    public LoadingDialogListener(LzuvnvActivity lzuvnvActivity) {
        this.activity = lzuvnvActivity;
    }
}
