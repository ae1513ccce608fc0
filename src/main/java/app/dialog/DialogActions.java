package app.dialog;

import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Confirm action of the notice popups (26: the ping throttle notice, 27: the connect timeout
 * notice, through DialogConfirmListener). OK only closes the popup.
 */
public class DialogActions implements OnConfirmListener {
    public DialogActions(int action) {
    }

    @Override
    public final void onConfirm() {
    }
}
