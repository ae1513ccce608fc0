/*
 * On confirmation of a popup, the bound activity disconnects and then applies the tab style for
 * the stored position.
 */
package app.ui;

import com.lxj.xpopup.interfaces.OnConfirmListener;

import brisaro.grew.subflowervpn.ui.GulqjeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityConfirmListener implements OnConfirmListener {
    public final GulqjeActivity activity;
    /**
     * Tab index that is passed unchanged to applyTabStyle.
     */
    public final int position;

    public ActivityConfirmListener(GulqjeActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override // com.lxj.xpopup.interfaces.OnConfirmListener
    public final void onConfirm() {
        GulqjeActivity gulqjeActivity = this.activity;
        int position = this.position;
        Intrinsics.checkNotNullParameter(gulqjeActivity, "this$0");
        gulqjeActivity.disconnect();
        gulqjeActivity.applyTabStyle(position);
    }
}
