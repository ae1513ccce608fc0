// Stands in for the XPopup library (com.lxj:xpopup): its Builder makes real Android dialogs
// (a confirm dialog with OK/Cancel, a loading dialog with a spinner) that call the app's listeners.
package com.lxj.xpopup;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class XPopup {

    public static class Builder {
        private final Context context;
        private boolean dark;
        private boolean touchOutside = true;
        private boolean backPressed = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder isDarkTheme(boolean dark) {
            this.dark = dark;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean value) {
            if (value != null) touchOutside = value;
            return this;
        }

        public Builder dismissOnBackPressed(Boolean value) {
            if (value != null) backPressed = value;
            return this;
        }

        /**
         * In XPopup this returns the library's own LoadingPopupView, drawn inside the activity,
         * but this stub shows a platform AlertDialog holding a spinner and the title.
         */
        public BasePopupView asLoading(CharSequence title) {
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout row = new LinearLayout(context);
            row.setPadding(pad, pad, pad, pad);
            row.addView(new ProgressBar(context));
            TextView text = new TextView(context);
            text.setPadding(pad, 0, 0, 0);
            text.setText(title);
            row.addView(text);
            return build(builder().setView(row));
        }

        public BasePopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener confirm) {
            return asConfirm(title, content, null, null, confirm, null, false);
        }

        public BasePopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener confirm, OnCancelListener cancel) {
            return asConfirm(title, content, null, null, confirm, cancel, false);
        }

        /**
         * XPopup builds a ConfirmPopupView here, a view the library draws itself, but this stub
         * gives an AlertDialog, so its look comes from the platform Material alert themes.
         */
        public BasePopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelText, CharSequence confirmText,
                                       OnConfirmListener confirm, OnCancelListener cancel, boolean isHideCancel) {
            AlertDialog.Builder b = builder().setMessage(content);
            if (title != null && title.length() > 0) b.setTitle(title);
            // A button of an AlertDialog dismisses it after its listener has run.
            b.setPositiveButton(confirmText != null ? confirmText : "OK", (d, w) -> {
                if (confirm != null) confirm.onConfirm();
            });
            if (!isHideCancel) {
                b.setNegativeButton(cancelText != null ? cancelText : "Cancel", (d, w) -> {
                    if (cancel != null) cancel.onCancel();
                });
            }
            return build(b);
        }

        private AlertDialog.Builder builder() {
            return new AlertDialog.Builder(context, dark ? android.R.style.Theme_Material_Dialog_Alert
                    : android.R.style.Theme_Material_Light_Dialog_Alert);
        }

        private BasePopupView build(AlertDialog.Builder b) {
            AlertDialog dialog = b.setCancelable(backPressed).create();
            dialog.setCanceledOnTouchOutside(touchOutside);
            return new BasePopupView(dialog);
        }
    }
}
