package app.dialog;

import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Confirm action of the notice popups (26: the ping throttle notice). OK only closes the popup.
 */
public final class DialogActions implements OnConfirmListener {
    public final int action;

    public DialogActions(int action) {
        this.action = action;
    }

    @Override
    public final void onConfirm() {
    }
}
