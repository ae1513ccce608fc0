/*
 * Shows a node list in a RecyclerView, keeps one selected QData, and spins the title bar's more
 * icon after starting a service. initData picks the list from NodeSource.mode, hands the adapter
 * this activity as its EventReceiver, starts the service and then the spin. Row taps update the
 * selection through onNodeSelected, and an event mapped to case 1 in onMessageEvent refreshes the
 * rows and pauses the spin.
 */
package brisaro.grew.subflowervpn.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import brisaro.grew.subflowervpn.R;
import brisaro.grew.subflowervpn.bean.NDBean;

import app.ui.list.NodeListAdapter;

import app.databinding.ActivityDfscrzBinding;

import callback.EventReceiver;

import app.activity.BaseActivity;
import app.activity.MessageEvent;

import event.EventTypeMapper;

import app.ui.PingClickListener;
import app.ui.SwitchMappings;

import nodes.NodeSource;

import info.AppInfo;

public final class DfscrzActivity extends BaseActivity implements EventReceiver {
    /**
     * Holds one of NodeSource's own lists by reference, so the adapter's items and NodeSource
     * share the same list object.
     */
    public List<NDBean> nodes;

    public NodeListAdapter adapter;

    public ObjectAnimator rotationAnimator;

    /**
     * Whole seconds of wall-clock time, reset on each startRotation call.
     */
    public long lastTimestamp;

    /**
     * Starts as the first QData of the first node after initData, then follows row taps.
     */
    public NDBean.QData selectedQData;

    @Override
    public final void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // The event type's ordinal indexes SwitchMappings, and the mapped value picks the case;
        // every value but 1 is ignored.
        switch (SwitchMappings.mappings[EventTypeMapper.ordinal(event.type)]) {
            case 1 :
                RecyclerView.Adapter<?> listAdapter = this.adapter;
                if (listAdapter != null) {
                    listAdapter.notifyDataSetChanged();
                }

                Animator animator = this.rotationAnimator;
                if (animator != null) {
                    // Pausing holds the icon at its current angle; startRotation calls start
                    // instead, which begins again from 0.
                    animator.pause();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public final void setUpViews() {
    }

    @Override
    public final void initData() {
        ((ActivityDfscrzBinding)this.getBinding()).titleBar.moreIcon.setVisibility(View.VISIBLE);
        ((ActivityDfscrzBinding)this.getBinding()).titleBar.titleText.setText("NODE LIST");
        // Built before nodes is chosen below, so it gets whatever nodes held at this point; its
        // items are replaced once the list is picked.
        this.adapter = new NodeListAdapter(this.nodes, this);
        ((ActivityDfscrzBinding)this.getBinding()).nodeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ((ActivityDfscrzBinding)this.getBinding()).nodeList.setAdapter(this.adapter);
        NodeListAdapter currentAdapter = this.adapter;
        if (currentAdapter != null) {
            // Sets the adapter's EventReceiver to this activity, the interface onNodeSelected
            // implements.
            currentAdapter.eventReceiver = this;
        }

        // Pick the node list for the current node source
        switch (NodeSource.mode) {
            case 0 :
                this.nodes = NodeSource.primaryNodes;
                break;
            case 1 :
                this.nodes = NodeSource.tertiaryNodes;
                break;
            case 2 :
                this.nodes = NodeSource.secondaryNodes;
        }

        // A mode outside 0 to 2 leaves nodes as it was, and the adapter is refreshed with that.
        if (currentAdapter != null) {
            currentAdapter.items = this.nodes;
            currentAdapter.notifyDataSetChanged();
        }

        List<NDBean> currentNodes = this.nodes;
        if (currentNodes != null) {
            // Expects at least one node, and the next lines expect a non-empty QList: get(0) on an
            // empty list throws.
            NDBean bean = currentNodes.get(0);
            List<NDBean.QData> qList = bean != null ? bean.getQList() : null;
            this.selectedQData = qList != null ? qList.get(0) : null;
        }

        Intent intent = new Intent("brisaro.grew.subflowervpn.pn");
        // Limiting the implicit action to this app's package lets startService accept it on newer
        // Android releases, which reject implicit service intents.
        intent.setPackage(AppInfo.getPackageName());
        this.startService(intent);
        this.startRotation();
        ((ActivityDfscrzBinding)this.getBinding()).titleBar.moreIcon.setOnClickListener(new PingClickListener(this, 0));
        ((ActivityDfscrzBinding)this.getBinding()).titleBar.backIcon.setOnClickListener(new PingClickListener(this, 1));
        ((ActivityDfscrzBinding)this.getBinding()).backButton.setOnClickListener(new PingClickListener(this, 2));
    }

    public DfscrzActivity() {
        super(R.layout.activity_dfscrz);
    }

    public final void startRotation() {
        // Integer division drops the milliseconds, so 12999 ms becomes 12.
        this.lastTimestamp = System.currentTimeMillis() / 1000L;
        // Created only on the first call and reused after that, so each later call reconfigures
        // and restarts the same animator.
        if (this.rotationAnimator == null) {
            this.rotationAnimator = ObjectAnimator.ofFloat(((ActivityDfscrzBinding)this.getBinding()).titleBar.moreIcon, "rotation", new float[]{0.0F, 360.0F});
        }

        ObjectAnimator animator = this.rotationAnimator;
        if (animator != null) {
            // 4000 ms per full turn is 90 degrees per second; each turn restarts at 0, and linear
            // timing keeps the speed even across the wrap.
            animator.setDuration(4000L);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
        }

    }

    /**
     * A row tap chooses the node that node_top then uses.
     */
    @Override
    public final void onNodeSelected(NDBean.QData q) {
        this.selectedQData = q;
    }

    public static final int $stable = 0;
}
