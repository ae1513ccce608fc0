package brisaro.grew.subflowervpn.ui;

import android.widget.TextView;

import androidx.emoji2.text.qr3vsmbhy6cit9p_2;

import events.EventSubscriber;
import events.EventBusHelper;

import java.util.List;
import java.util.Locale;

import brisaro.grew.subflowervpn.R;
import brisaro.grew.subflowervpn.bean.NDBean;
import brisaro.grew.subflowervpn.qinasge.SubflowerService;

import app.databinding.ResultBinding;
import databinding.ToolbarBinding;

import app.activity.BaseActivity;
import base.MessageEvent;

import types.EventTypeMapper;

import listeners.EventSwitchMap;
import app.ui.NavClickListener;

import yjg7gj5aoi2fbhp.p77bncgfa8e7gxb_2;

import nodes.NodeSource;

public final class YrcwufActivity extends BaseActivity implements EventSubscriber {
    public static final int DEFAULT_MODE = 0;

    public YrcwufActivity() {
        super(R.layout.activity_yrcwuf);
    }

    @Override
    public final void setUpViews() {
    }

    @Override
    public final void initData() {
        ((ResultBinding) getBinding()).toolbar.actionButton.setVisibility(8);
        // This registration pairs with the unregister in onDestroy. Move or remove both together.
        EventBusHelper.register(this);
        List nodes = NodeSource.nodes;
        NDBean.QData q_data = NodeSource.current;
        // When no node is current, nodeText keeps whatever text the layout gave it.
        if (q_data != null) {
            ResultBinding resultBinding = (ResultBinding) getBinding();
            // Locale.ROOT makes the uppercase result the same whatever the device language is.
            String upperCase = q_data.getQ().toUpperCase(Locale.ROOT);
            resultBinding.nodeText.setText(upperCase);
        }
        ToolbarBinding toolbarBinding = ((ResultBinding) getBinding()).toolbar;
        // The title is set only when both the toolbar binding and its title view are present.
        TextView textView2 = toolbarBinding != null ? toolbarBinding.titleText : null;
        if (textView2 != null) {
            textView2.setText("PARTICULARS");
        }
        final int r0 = 2;
        ((ResultBinding) getBinding()).toolbar.backIcon.setOnClickListener(new NavClickListener(this, r0));
    }

    @Override
    public final boolean isMainActivity() {
        return true;
    }

    /**
     * Only the running totals are shown; the per-interval upLoad and downLoad values are ignored.
     * The views are updated only through runOnUiThread, so this method may be called from a
     * background thread.
     */
    @Override
    public final void onTrafficChanged(long upLoad, long downLoad, long upTotal, long downTotal) {
        // A failure here is printed and dropped, so only this one update is lost.
        try {
            p77bncgfa8e7gxb_2 upTotalText = new p77bncgfa8e7gxb_2();
            getResources();
            upTotalText.tn6pt0t5thcq3po = SubflowerService.formatBytes(upTotal, false);
            p77bncgfa8e7gxb_2 downTotalText = new p77bncgfa8e7gxb_2();
            getResources();
            downTotalText.tn6pt0t5thcq3po = SubflowerService.formatBytes(downTotal, false);
            runOnUiThread(new qr3vsmbhy6cit9p_2(this, downTotalText, upTotalText, 2));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onMessageEvent(MessageEvent messageEvent) {
        // The base class handles the event first, whatever its type.
        super.onMessageEvent(messageEvent);
        // Only events whose mapped case is 1 change messageText. All other types leave it as it
        // is.
        if (EventSwitchMap.cases[EventTypeMapper.ordinalOf(messageEvent.type)] == 1) {
            // A missing string or a failed lookup is swallowed, and messageText keeps its previous
            // text.
            try {
                ((ResultBinding) getBinding()).messageText.setText(messageEvent.data.getString("key_string"));
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    @Override
    public final void onDestroy() {
        // This unregisters before the base class is torn down, matching the register call in
        // initData.
        EventBusHelper.unregister(this);
        super.onDestroy();
    }
}
