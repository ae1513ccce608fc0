package app.ui;

import com.lxj.xpopup.interfaces.OnConfirmListener;

import brisaro.grew.subflowervpn.ui.GulqjeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityConfirmListener implements OnConfirmListener {
    public final GulqjeActivity activity;
    public final int position;

    public ActivityConfirmListener(GulqjeActivity gulqjeActivity, int i) {
        this.activity = gulqjeActivity;
        this.position = i;
    }

    /**
     * Closes the dialog first, then applies the tab style for the position captured when the
     * listener was built.
     */
    @Override // com.lxj.xpopup.interfaces.OnConfirmListener
    public final void onConfirm() {
        GulqjeActivity gulqjeActivity = this.activity;
        int i = this.position;
        int i2 = GulqjeActivity.defaultValue;
        Intrinsics.checkNotNullParameter(gulqjeActivity, "this$0");
        gulqjeActivity.disconnect();
        gulqjeActivity.applyTabStyle(i);
    }
}
