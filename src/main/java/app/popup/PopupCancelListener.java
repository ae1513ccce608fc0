package app.popup;

import com.lxj.xpopup.interfaces.OnCancelListener;

/**
 * Cancel action of the disconnect confirms (28: node list, 29: stop). Cancel only closes the popup.
 */
public final class PopupCancelListener implements OnCancelListener {
    public PopupCancelListener(int action) {
    }

    @Override
    public final void onCancel() {
    }
}
