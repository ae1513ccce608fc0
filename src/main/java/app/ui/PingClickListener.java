/*
 * Routes taps on the Dfscrz node-list screen by an action code set at construction: 0 pings, 1
 * closes, and any other value selects. A ping resets every node's and sub-entry's ms to -1,
 * refreshes the adapter, starts a service through an intent bound to this app's package, and
 * begins the activity's rotation. Close and select each post a MessageEvent with key_bool set to
 * true on the default EventBus and then finish. They differ in event code, 3 or 1, and select also
 * stores the choice in NodeSource.selected.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;

import eventbus.EventBus;
import info.AppInfo;
import app.dialog.DialogActions;
import app.activity.MessageEvent;
import nodes.NodeSource;

import brisaro.grew.subflowervpn.bean.NDBean;
import brisaro.grew.subflowervpn.ui.DfscrzActivity;

public final class PingClickListener implements View.OnClickListener {
    public final int action;
    public final DfscrzActivity activity;

    private final void onPingClick() {
        // Pings may be started at most once every 60 seconds
        long elapsed = System.currentTimeMillis() / 1000 - this.activity.lastTimestamp;
        if (elapsed < 60L) {
            new XPopup.Builder(this.activity).isDarkTheme(true).dismissOnTouchOutside(Boolean.FALSE).dismissOnBackPressed(Boolean.FALSE).asConfirm(null, "Please don't ping ip frequently, try again after " + (60 - elapsed) + " seconds!", null, null, new DialogActions(26), null, true).show();
            return;
        }
        Intent intent = new Intent("brisaro.grew.subflowervpn.pn");
        if (this.activity.nodes != null) {
            Iterable<NDBean> nodes = this.activity.nodes;
            for (NDBean bean : nodes) {
                // Null beans and null sub-lists are skipped, so one missing entry does not stop
                // the reset of the rest.
                if (bean == null) continue;
                bean.setMs(-1L);
                if (bean.getQList() == null) continue;
                for (NDBean.QData q : bean.getQList()) q.setMs(-1L);
            }
        }
        // The adapter is notified after the reset so the list redraws with the cleared values.
        RecyclerView.Adapter<?> adapter = this.activity.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // setPackage makes the intent explicit, which recent Android versions require for starting
        // a service from an action string.
        intent.setPackage(AppInfo.getPackageName());
        this.activity.startService(intent);
        this.activity.startRotation();
    }

    private final void onCloseClick() {
        EventBus bus = EventBus.getDefault();
        MessageEvent event = new MessageEvent(3);
        event.extras.putBoolean("key_bool", true);
        bus.post(event);
        this.activity.finish();
    }

    private final void onNodeSelectClick() {
        NDBean.QData qData = this.activity.selectedQData;
        // With nothing selected the tap does nothing: no event is posted and the screen stays
        // open.
        if (qData == null) return;
        NodeSource.selected = qData;
        EventBus bus = EventBus.getDefault();
        MessageEvent event = new MessageEvent(1);
        event.extras.putBoolean("key_bool", true);
        bus.post(event);
        this.activity.finish();
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                onPingClick();
                break;
            }
            case 1: {
                onCloseClick();
                break;
            }
            default: {
                onNodeSelectClick();
            }
        }
    }

    public PingClickListener(DfscrzActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
