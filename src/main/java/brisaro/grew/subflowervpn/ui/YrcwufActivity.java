/*
 * Result screen that shows the chosen node's name, live traffic totals and text messages. initData
 * registers with the event bus, fills in the node name from NodeSource.selected and wires the
 * title bar. After that, onTrafficChanged and onMessageEvent update the views until onDestroy
 * unregisters.
 */
package brisaro.grew.subflowervpn.ui;

import android.view.View;
import android.widget.TextView;


import events.EventSubscriber;
import vpncore.EventBusHelper;

import java.util.Locale;

import brisaro.grew.subflowervpn.R;
import brisaro.grew.subflowervpn.bean.NDBean;
import brisaro.grew.subflowervpn.qinasge.SubflowerService;

import app.databinding.ResultBinding;
import app.databinding.TitlebarBinding;

import app.activity.BaseActivity;
import app.activity.MessageEvent;

import event.EventTypeMapper;

import listeners.EventSwitchMap;
import app.ui.NavClickListener;

import kotlin.jvm.internal.Ref;

import nodes.NodeSource;

public final class YrcwufActivity extends BaseActivity implements EventSubscriber {
    public YrcwufActivity() {
        super(R.layout.activity_yrcwuf);
    }

    @Override
    public final void setUpViews() {
    }

    @Override
    public final void initData() {
        ((ResultBinding) getBinding()).titleBar.moreIcon.setVisibility(View.GONE);
        // Registered here and unregistered in onDestroy, so traffic and message callbacks are tied
        // to that span of the activity's life.
        EventBusHelper.register(this);
        NDBean.QData selected = NodeSource.selected;
        if (selected != null) {
            ResultBinding resultBinding = (ResultBinding) getBinding();
            String nodeName = selected.getQ().toUpperCase(Locale.ROOT);
            resultBinding.nodeText.setText(nodeName);
        }
        TitlebarBinding toolbarBinding = ((ResultBinding) getBinding()).titleBar;
        TextView titleText = toolbarBinding != null ? toolbarBinding.titleText : null;
        if (titleText != null) {
            titleText.setText("PARTICULARS");
        }
        ((ResultBinding) getBinding()).titleBar.backIcon.setOnClickListener(new NavClickListener(this, 2));
    }

    @Override
    public final boolean isMainActivity() {
        return true;
    }

    @Override
    public final void onTrafficChanged(long upLoad, long downLoad, long upTotal, long downTotal) {
        // Only the running totals are shown; the per-update upload and download values are not
        // displayed. Formatting runs on the calling thread, and the view changes are posted
        // through runOnUiThread because views may only be changed on the main thread.
        try {
            Ref.ObjectRef<String> upTotalText = new Ref.ObjectRef<>();
            upTotalText.element = SubflowerService.formatBytes(upTotal, false);
            Ref.ObjectRef<String> downTotalText = new Ref.ObjectRef<>();
            downTotalText.element = SubflowerService.formatBytes(downTotal, false);
            runOnUiThread(() -> { ((ResultBinding) getBinding()).downloadText.setText(downTotalText.element); ((ResultBinding) getBinding()).uploadText.setText(upTotalText.element); });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onMessageEvent(MessageEvent messageEvent) {
        super.onMessageEvent(messageEvent);
        // EventSwitchMap.cases turns the event type's ordinal into a case number. Only case 1
        // shows a message, taken from the extras under key_string, and any error while setting it
        // is ignored.
        if (EventSwitchMap.cases[EventTypeMapper.ordinal(messageEvent.type)] == 1) {
            try {
                ((ResultBinding) getBinding()).messageText.setText(messageEvent.extras.getString("key_string"));
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onDestroy() {
        EventBusHelper.unregister(this);
        super.onDestroy();
    }
}
