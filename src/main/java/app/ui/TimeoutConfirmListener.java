package app.ui;

import android.content.Intent;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.List;

import app.request.StatReporter;

import io.reactivex.functions.Consumer;

import dialog.DialogConfirmListener;

import brisaro.grew.subflowervpn.ui.DfscrzActivity;
import brisaro.grew.subflowervpn.ui.GulqjeActivity;
import brisaro.grew.subflowervpn.ui.YrcwufActivity;

import nodes.NodeSource;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles timer ticks through accept and dialog confirms through onConfirm. For confirms, action
 * selects the behaviour.
 */
public final class TimeoutConfirmListener implements Consumer<Object>, OnConfirmListener {
    public final int action;
    public final GulqjeActivity activity;

    public TimeoutConfirmListener(GulqjeActivity gulqjeActivity, int i) {
        this.action = i;
        this.activity = gulqjeActivity;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        Long l = (Long) obj;
        int i = GulqjeActivity.defaultValue;
        GulqjeActivity gulqjeActivity = this.activity;
        Intrinsics.checkNotNullParameter(gulqjeActivity, "this$0");
        // Each tick counts 50 ms, so values below 1200 stay in the waiting branch. For example,
        // 1199 gives 59950 / 1000 = 59.
        if ((50 * l.longValue()) / 1000 < 60) {
            int i2 = gulqjeActivity.progressPercent;
            // Progress up to 40 always shows step 1. State 1 (connecting) also shows it up to 60,
            // and state 2 (connected) up to 98. In all other cases except state 2 at 99 or 100,
            // nothing changes.
            if (i2 > 40) {
                int i3 = NodeSource.state;
                if (i3 != 1 || i2 > 60) {
                    if (i3 != 2 || i2 > 100) {
                        return;
                    }
                    // In state 2, progress of 99 or 100 completes the flow. Steps 1 and 2 run, the
                    // subscription is released, popups close and the next screen opens.
                    if (i2 > 98) {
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
        // At 60 s or more the attempt counts as timed out. Popups close, the step resets to 0 and
        // the subscription is released before the event is reported.
        try {
            gulqjeActivity.dismissPopups();
            gulqjeActivity.updateConnectionUi(0);
            gulqjeActivity.releaseSubscription();
            List nodes = NodeSource.primaryNodes;
            // Duration is in whole seconds, and both timestamps are truncated to seconds before
            // subtracting.
            NodeSource.sessionSeconds = (System.currentTimeMillis() / 1000) - (NodeSource.requestTime / 1000);
            // The third argument is 1 on this path and 2 in the outer catch.
            StatReporter.sendDetailedEvent(25, 1, 1, NodeSource.sessionSeconds, 0L, NodeSource.bytesIn, NodeSource.bytesOut, NodeSource.peakIn, NodeSource.peakOut);
            try {
                // A failure to show this dialog is caught here, so it does not trigger the second
                // report.
                new XPopup.Builder(gulqjeActivity).isDarkTheme(true).asConfirm(null, "Server request timed out, please try again later.", null, null, new DialogConfirmListener(27), null, true).show();
            } catch (Exception e) {
                e.getMessage();
            }
        } catch (Exception e2) {
            List nodes = NodeSource.primaryNodes;
            NodeSource.sessionSeconds = (System.currentTimeMillis() / 1000) - (NodeSource.requestTime / 1000);
            StatReporter.sendDetailedEvent(25, 1, 2, NodeSource.sessionSeconds, 0L, NodeSource.bytesIn, NodeSource.bytesOut, NodeSource.peakIn, NodeSource.peakOut);
            e2.getMessage();
        }
    }

    @Override // com.lxj.xpopup.interfaces.OnConfirmListener
    public final void onConfirm() {
        // Action 1 disconnects and opens the node list. Any other action only disconnects.
        switch (this.action) {
            case 1:
                GulqjeActivity gulqjeActivity = this.activity;
                int i = GulqjeActivity.defaultValue;
                Intrinsics.checkNotNullParameter(gulqjeActivity, "this$0");
                gulqjeActivity.disconnect();
                gulqjeActivity.startActivity(new Intent(gulqjeActivity, DfscrzActivity.class));
                return;
            default:
                GulqjeActivity gulqjeActivity2 = this.activity;
                int i2 = GulqjeActivity.defaultValue;
                Intrinsics.checkNotNullParameter(gulqjeActivity2, "this$0");
                gulqjeActivity2.disconnect();
                return;
        }
    }
}
