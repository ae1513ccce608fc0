/*
 * Shows the app's version name in a single text view and runs a FinishCountDownTimer from initData
 * until onDestroy cancels it.
 */
package brisaro.grew.subflowervpn.ui;

import android.os.CountDownTimer;

import brisaro.grew.subflowervpn.R;

import app.databinding.SingleTextBinding;

import app.activity.BaseActivity;

import app.ui.FinishCountDownTimer;

import info.AppInfo;

public final class HimaioActivity extends BaseActivity {
    public FinishCountDownTimer countDownTimer;

    @Override
    public final void setUpViews() {
        ((SingleTextBinding)this.getBinding()).titleText.setText("version:" + AppInfo.getVersionName());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The field is still null if initData never ran; cancelling keeps the timer from firing
        // after the activity is gone.
        CountDownTimer timer = this.countDownTimer;
        if (timer != null) {
            timer.cancel();
        }

    }

    @Override
    public final void initData() {
        (this.countDownTimer = new FinishCountDownTimer(this)).start();
    }

    public HimaioActivity() {
        super(R.layout.activity_himaio);
    }
}
