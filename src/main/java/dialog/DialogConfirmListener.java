package dialog;

import app.dialog.DialogActions;

/**
 * The connect timeout notice's confirm action (27), the same as the other notices'.
 */
public final class DialogConfirmListener extends DialogActions {
    public DialogConfirmListener(int action) {
        super(action);
    }
}
