// Stands in for the XPopup library (com.lxj:xpopup): a popup shown as a real Android dialog.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

public class BasePopupView {
    public final Dialog dialog;
    private boolean showing;

    public BasePopupView(Dialog dialog) {
        this.dialog = dialog;
        // Back, outside touch, a button or dismiss(): every path ends the shown state.
        dialog.setOnDismissListener(d -> showing = false);
    }

    public BasePopupView show() {
        dialog.show();
        showing = true;
        return this;
    }

    public boolean isShow() {
        return showing;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        dialog.dismiss();
    }

    public void delayDismiss(long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(this::dismiss, delay);
    }
}
