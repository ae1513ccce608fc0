package app.ui;

import android.content.Intent;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.List;

import app.request.StatReporter;

import callback.ValueListener;

import dialog.DialogConfirmListener;

import brisaro.grew.subflowervpn.ui.DfscrzActivity;
import brisaro.grew.subflowervpn.ui.GulqjeActivity;
import brisaro.grew.subflowervpn.ui.YrcwufActivity;

import node.NodeSource;

import runtime.Checks;

/**
 * Handles timer ticks through accept and dialog confirms through onConfirm. For confirms, action
 * selects the behaviour.
 */
public final class TimeoutConfirmListener implements ValueListener, OnConfirmListener {
    public final int action;
    public final GulqjeActivity activity;

    public TimeoutConfirmListener(GulqjeActivity gulqjeActivity, int i) {
        this.action = i;
        this.activity = gulqjeActivity;
    }

    @Override // callback.ValueListener
    public final void accept(Object obj) {
        Long l = (Long) obj;
        int i = GulqjeActivity.defaultValue;
        GulqjeActivity gulqjeActivity = this.activity;
        Checks.checkParameter(gulqjeActivity, "this$0");
        // Each tick counts 50 ms, so values below 1200 stay in the waiting branch. For example,
        // 1199 gives 59950 / 1000 = 59.
        if ((50 * l.longValue()) / 1000 < 60) {
            int i2 = gulqjeActivity.progressPercent;
            // Progress up to 40 always shows step 1. Mode 1 also shows it up to 60, and mode 2 up
            // to 98. In all other cases except mode 2 at 99 or 100, nothing changes.
            if (i2 > 40) {
                int i3 = NodeSource.mode;
                if (i3 != 1 || i2 > 60) {
                    if (i3 != 2 || i2 > 100) {
                        return;
                    }
                    // In mode 2, progress of 99 or 100 completes the flow. Steps 1 and 2 run, the
                    // subscription is released, popups close and the next screen opens.
                    if (i2 > 98) {
                        gulqjeActivity.switchStep(1);
                        gulqjeActivity.switchStep(2);
                        gulqjeActivity.releaseSubscription();
                        gulqjeActivity.dismissPopups();
                        gulqjeActivity.startActivity(new Intent(gulqjeActivity, YrcwufActivity.class));
                        return;
                    }
                }
            }
            gulqjeActivity.switchStep(1);
            return;
        }
        // At 60 s or more the attempt counts as timed out. Popups close, the step resets to 0 and
        // the subscription is released before the event is reported.
        try {
            gulqjeActivity.dismissPopups();
            gulqjeActivity.switchStep(0);
            gulqjeActivity.releaseSubscription();
            List nodes = NodeSource.nodes;
            // Duration is in whole seconds, and both timestamps are truncated to seconds before
            // subtracting.
            NodeSource.duration = (System.currentTimeMillis() / 1000) - (NodeSource.startTime / 1000);
            // The third argument is 1 on this path and 2 in the outer catch.
            StatReporter.sendDetailedEvent(25, 1, 1, NodeSource.duration, 0L, NodeSource.rxBytes, NodeSource.txBytes, NodeSource.rxPackets, NodeSource.txPackets);
            try {
                // A failure to show this dialog is caught here, so it does not trigger the second
                // report.
                new XPopup.Builder(gulqjeActivity).isDarkTheme(true).asConfirm(null, "Server request timed out, please try again later.", null, null, new DialogConfirmListener(27), null, true).show();
            } catch (Exception e) {
                e.getMessage();
            }
        } catch (Exception e2) {
            List nodes = NodeSource.nodes;
            NodeSource.duration = (System.currentTimeMillis() / 1000) - (NodeSource.startTime / 1000);
            StatReporter.sendDetailedEvent(25, 1, 2, NodeSource.duration, 0L, NodeSource.rxBytes, NodeSource.txBytes, NodeSource.rxPackets, NodeSource.txPackets);
            e2.getMessage();
        }
    }

    @Override // com.lxj.xpopup.interfaces.OnConfirmListener
    public final void onConfirm() {
        // Action 1 closes the dialog and opens the next screen. Any other action only closes it.
        switch (this.action) {
            case 1:
                GulqjeActivity gulqjeActivity = this.activity;
                int i = GulqjeActivity.defaultValue;
                Checks.checkParameter(gulqjeActivity, "this$0");
                gulqjeActivity.closeDialog();
                gulqjeActivity.startActivity(new Intent(gulqjeActivity, DfscrzActivity.class));
                return;
            default:
                GulqjeActivity gulqjeActivity2 = this.activity;
                int i2 = GulqjeActivity.defaultValue;
                Checks.checkParameter(gulqjeActivity2, "this$0");
                gulqjeActivity2.closeDialog();
                return;
        }
    }
}
