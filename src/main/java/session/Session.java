package session;

import android.os.CountDownTimer;

import brisaro.grew.subflowervpn.ui.PfhbawActivity;
import nodes.NodeSource;

/**
 * The splash timer: opens the main screen as soon as the status is loaded and the node lists are
 * filled, and shows the retry popup when that has not happened within 15 seconds.
 */
public final class Session extends CountDownTimer {
    public final PfhbawActivity activity;

    public Session(PfhbawActivity activity) {
        super(15000L, 200L);
        this.activity = activity;
    }

    private boolean ready() {
        return activity.loaded && NodeSource.primaryNodes != null;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (ready()) {
            cancel();
            activity.openMain();
        }
    }

    @Override
    public void onFinish() {
        if (ready()) {
            activity.openMain();
        } else {
            activity.showRetryPopup();
        }
    }
}
