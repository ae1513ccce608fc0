/*
 * Waits three seconds and then finishes the given activity; nothing is done on each tick.
 */
package app.ui;

import android.os.CountDownTimer;

import brisaro.grew.subflowervpn.ui.HimaioActivity;

public final class FinishCountDownTimer extends CountDownTimer {
    public final HimaioActivity activity;

    public FinishCountDownTimer(HimaioActivity activity) {
        // The countdown runs 3000 ms in total, ticking every 1000 ms.
        super(3000L, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        this.activity.finish();
    }
}
