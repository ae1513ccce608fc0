package dialog;

import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Confirm action of the notice popups (27: the connect timeout notice). OK only closes the popup.
 */
public final class DialogConfirmListener implements OnConfirmListener {
    public final int action;

    public DialogConfirmListener(int action) {
        this.action = action;
    }

    @Override
    public final void onConfirm() {
    }
}
