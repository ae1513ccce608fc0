/*
 * Handles clicks on a login-form screen, and index picks the action when the listener is built:
 * close the activity, raise the keyboard on one of two fields, or submit. Submit reads both fields
 * and rejects a blank one with a toast. Otherwise it shows a loading popup that closes after three
 * seconds, reports success and clears the form. Every branch runs the Kotlin null check on the
 * activity first.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import app.databinding.LoginFormBinding;

import brisaro.grew.subflowervpn.ui.VleiaiActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Fixed per instance. 0, 1 and 2 are named actions, and any other value submits.
     */
    public final int index;
    public final VleiaiActivity activity;

    public ActivityClickListener(VleiaiActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.finish();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                KeyboardHelper.showSoftInput(((LoginFormBinding) this.activity.getBinding()).usernameField);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                KeyboardHelper.showSoftInput(((LoginFormBinding) this.activity.getBinding()).passwordField);
                return;
            default:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // The value named email comes from passwordField and content comes from
                // usernameField. Each is compared only with the empty string, so whitespace
                // passes.
                String email = ((LoginFormBinding) this.activity.getBinding()).passwordField.getText().toString();
                String content = ((LoginFormBinding) this.activity.getBinding()).usernameField.getText().toString();
                if (Intrinsics.areEqual("", email) || Intrinsics.areEqual("", content)) {
                    Toast.makeText(this.activity, "Email address or content cannot be empty!", Toast.LENGTH_SHORT).show();
                    return;
                }
                Boolean dismissible = Boolean.FALSE;
                // Touch-outside and back-press dismissal are both off, so the popup stays up until
                // the 3000 ms delayed dismiss.
                BasePopupView loadingPopup = new XPopup.Builder(this.activity).isDarkTheme(true).dismissOnTouchOutside(dismissible).dismissOnBackPressed(dismissible).asLoading("Sending e-mail!").show();
                if (loadingPopup != null) {
                    loadingPopup.delayDismiss(3000L);
                }
                // This runs right after show() and not after the delay, so the fields are cleared
                // while the popup is still visible.
                Toast.makeText(this.activity, "Success!", Toast.LENGTH_SHORT).show();
                ((LoginFormBinding) this.activity.getBinding()).passwordField.setText("");
                ((LoginFormBinding) this.activity.getBinding()).usernameField.setText("");
                return;
        }
    }
}
