// Stands in for the XPopup library (com.lxj:xpopup): a popup shown as a real Android dialog.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

public class BasePopupView {
    public final Dialog dialog;

    public BasePopupView(Dialog dialog) {
        this.dialog = dialog;
    }

    public BasePopupView show() {
        dialog.show();
        return this;
    }

    /** Back, outside touch, a button or dismiss(): every path ends the dialog's shown state. */
    public boolean isShow() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void delayDismiss(long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(this::dismiss, delay);
    }
}
