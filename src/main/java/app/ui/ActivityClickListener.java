package app.ui;

import android.view.View;
import android.widget.Toast;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import app.databinding.LoginFormBinding;

import brisaro.grew.subflowervpn.ui.VleiaiActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves several views, and index picks the action. 0 closes the screen, 1 and
 * 2 act on the content and email fields, and any other value submits the form.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final int index;
    public final VleiaiActivity activity;

    public ActivityClickListener(VleiaiActivity vleiaiActivity, int i) {
        this.index = i;
        this.activity = vleiaiActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                VleiaiActivity vleiaiActivity = this.activity;
                int i = VleiaiActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(vleiaiActivity, "this$0");
                vleiaiActivity.finish();
                return;
            case 1:
                VleiaiActivity vleiaiActivity2 = this.activity;
                int i2 = VleiaiActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(vleiaiActivity2, "this$0");
                KeyboardHelper.showSoftInput(((LoginFormBinding) vleiaiActivity2.getBinding()).usernameField);
                return;
            case 2:
                VleiaiActivity vleiaiActivity3 = this.activity;
                int i3 = VleiaiActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(vleiaiActivity3, "this$0");
                KeyboardHelper.showSoftInput(((LoginFormBinding) vleiaiActivity3.getBinding()).passwordField);
                return;
            default:
                VleiaiActivity vleiaiActivity4 = this.activity;
                int i4 = VleiaiActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(vleiaiActivity4, "this$0");
                String obj = ((LoginFormBinding) vleiaiActivity4.getBinding()).passwordField.getText().toString();
                String obj2 = ((LoginFormBinding) vleiaiActivity4.getBinding()).usernameField.getText().toString();
                // Each field is compared with the empty string exactly, so input made only of
                // spaces passes this check.
                if (Intrinsics.areEqual("", obj) || Intrinsics.areEqual("", obj2)) {
                    Toast.makeText(vleiaiActivity4, "Email address or content cannot be empty!", 0).show();
                    return;
                }
                Boolean bool = Boolean.FALSE;
                // Touch and back press cannot close the loading popup. It closes itself after 3000
                // ms.
                BasePopupView show = new XPopup.Builder(vleiaiActivity4).isDarkTheme(true).dismissOnTouchOutside(bool).dismissOnBackPressed(bool).asLoading("Sending e-mail!").show();
                if (show != null) {
                    show.delayDismiss(3000L);
                }
                // The fields are cleared only after a submission where both were non-empty.
                Toast.makeText(vleiaiActivity4, "Success!", 0).show();
                ((LoginFormBinding) vleiaiActivity4.getBinding()).passwordField.setText("");
                ((LoginFormBinding) vleiaiActivity4.getBinding()).usernameField.setText("");
                return;
        }
    }
}
