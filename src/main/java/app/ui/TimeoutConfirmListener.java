/*
 * Serves one activity in two roles. As an Rx Consumer it receives a Long tick count and moves the
 * connection UI forward by progress and node state until 60 seconds have passed. Past that limit
 * it tears the connection UI down, reports a timeout and shows a retry notice. As a popup confirm
 * listener it disconnects the activity. NodeSource holds the shared state that the tick path reads
 * and writes.
 */
package app.ui;

import android.content.Intent;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import app.request.StatReporter;

import io.reactivex.functions.Consumer;

import dialog.DialogConfirmListener;

import brisaro.grew.subflowervpn.ui.DfscrzActivity;
import brisaro.grew.subflowervpn.ui.GulqjeActivity;
import brisaro.grew.subflowervpn.ui.YrcwufActivity;

import nodes.NodeSource;

import kotlin.jvm.internal.Intrinsics;

public final class TimeoutConfirmListener implements Consumer<Object>, OnConfirmListener {
    /**
     * Only onConfirm reads this, and accept ignores it.
     */
    public final int action;
    public final GulqjeActivity activity;

    public TimeoutConfirmListener(GulqjeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        Long ticks = (Long) value;
        GulqjeActivity gulqjeActivity = this.activity;
        Intrinsics.checkNotNullParameter(gulqjeActivity, "this$0");
        // Ticks count as 50 ms each. So 1199 ticks give 59950 / 1000 = 59 seconds and stay on this
        // path, while 1200 ticks reach 60 and time out.
        if ((50 * ticks.longValue()) / 1000 < 60) {
            int progress = gulqjeActivity.progressPercent;
            // Progress up to 40 always shows step 1. State 1 (connecting) also shows it up to 60,
            // and state 2 (connected) up to 98. In all other cases except state 2 at 99 or 100,
            // nothing changes.
            if (progress > 40) {
                int state = NodeSource.state;
                if (state != 1 || progress > 60) {
                    if (state != 2 || progress > 100) {
                        return;
                    }
                    // In state 2, progress of 99 or 100 completes the flow. Steps 1 and 2 run, the
                    // subscription is released, popups close and the next screen opens.
                    if (progress > 98) {
                        gulqjeActivity.updateConnectionUi(1);
                        gulqjeActivity.updateConnectionUi(2);
                        gulqjeActivity.releaseSubscription();
                        gulqjeActivity.dismissPopups();
                        gulqjeActivity.startActivity(new Intent(gulqjeActivity, YrcwufActivity.class));
                        return;
                    }
                }
            }
            gulqjeActivity.updateConnectionUi(1);
            return;
        }
        try {
            // Timeout path: popups close and the UI is reset to step 0 before the subscription is
            // released.
            gulqjeActivity.dismissPopups();
            gulqjeActivity.updateConnectionUi(0);
            gulqjeActivity.releaseSubscription();
            // requestTime and currentTimeMillis are both in milliseconds, and each is cut to whole
            // seconds before the subtraction. For example, 125900 and 120100 give 125 - 120 = 5.
            NodeSource.sessionSeconds = (System.currentTimeMillis() / 1000) - (NodeSource.requestTime / 1000);
            // Reported with a third value of 1 when the teardown succeeds. The catch below sends
            // the same event with 2 instead.
            StatReporter.sendDetailedEvent(25, 1, 1, NodeSource.sessionSeconds, 0L, NodeSource.bytesIn, NodeSource.bytesOut, NodeSource.peakIn, NodeSource.peakOut);
            try {
                // A failure to show the notice is swallowed here, so it does not trigger the
                // second report.
                new XPopup.Builder(gulqjeActivity).isDarkTheme(true).asConfirm(null, "Server request timed out, please try again later.", null, null, new DialogConfirmListener(27), null, true).show();
            } catch (Exception ignored) {
            }
        } catch (Exception e) {
            NodeSource.sessionSeconds = (System.currentTimeMillis() / 1000) - (NodeSource.requestTime / 1000);
            StatReporter.sendDetailedEvent(25, 1, 2, NodeSource.sessionSeconds, 0L, NodeSource.bytesIn, NodeSource.bytesOut, NodeSource.peakIn, NodeSource.peakOut);
        }
    }

    @Override // com.lxj.xpopup.interfaces.OnConfirmListener
    public final void onConfirm() {
        // Action 1 disconnects and opens the node list. Any other action only disconnects.
        switch (this.action) {
            case 1:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.disconnect();
                this.activity.startActivity(new Intent(this.activity, DfscrzActivity.class));
                return;
            default:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.disconnect();
                return;
        }
    }
}
