/*
 * Adapts a list of NDBean rows to country view holders. getItem turns any lookup failure into
 * null. bindItem shows only the first QData entry's latency and picks a colour for it by
 * threshold. It also fills in the row name, icon and expand arrow.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;

import java.util.List;

import brisaro.grew.subflowervpn.R;
import brisaro.grew.subflowervpn.bean.NDBean;

import adapter.ItemAdapter;
import adapter.ItemViewHolder;

import androidx.core.content.ContextCompat;

public final class NodeListAdapter extends ItemAdapter {

    public final Context context;

    /**
     * The given list is stored as is, so later changes to it show up through getItem.
     */
    public NodeListAdapter(List list, Context context) {
        this.items = list;
        this.context = context;
    }

    @Override
    public final NDBean getItem(int index) {
        // An out-of-range index or a non-NDBean element yields null instead of an exception.
        try {
            return (NDBean)this.items.get(index);
        } catch(Exception e) {
            return null;
        }
    }

    @Override
    public final void bindItem(ItemViewHolder holder, NDBean item) {
        CountryViewHolder viewHolder = (CountryViewHolder) holder;
        // A null item or an empty or null QList returns without touching the views, so a reused
        // holder keeps what it showed before.
        if(item != null) {
            List nodeList = item.getQList();
            if(nodeList != null && nodeList.size() > 0) {
                // A value of -1 shows noPingView instead of the text.
                if(((NDBean.QData)item.getQList().get(0)).getMs() != -1L) {
                    viewHolder.binding.noPingView.setVisibility(View.GONE);
                    viewHolder.binding.pingText.setVisibility(View.VISIBLE);
                    // For example, 420 fails this test and matches the next one, gets gnt_huanse
                    // and is shown as "420ms"; 500 and above is red.
                    if(((NDBean.QData)item.getQList().get(0)).getMs() < 300L) {
                        viewHolder.binding.pingText.setTextColor(ContextCompat.getColor(this.context, R.color.gnt_green));
                    }
                    else if(((NDBean.QData)item.getQList().get(0)).getMs() >= 300L && ((NDBean.QData)item.getQList().get(0)).getMs() < 500L) {
                        viewHolder.binding.pingText.setTextColor(ContextCompat.getColor(this.context, R.color.gnt_huanse));
                    }
                    else if(((NDBean.QData)item.getQList().get(0)).getMs() >= 500L) {
                        viewHolder.binding.pingText.setTextColor(ContextCompat.getColor(this.context, R.color.gnt_red));
                    }

                    viewHolder.binding.pingText.setText(((NDBean.QData)item.getQList().get(0)).getMs() + "ms");
                }
                else {
                    viewHolder.binding.noPingView.setVisibility(View.VISIBLE);
                    viewHolder.binding.pingText.setVisibility(View.GONE);
                }

                viewHolder.binding.nameText.setText(item.getQ().toUpperCase());
                viewHolder.binding.iconImage.setImageResource(item.getIcon());
                // A non-expandable row gets the right arrow and an expandable one the down arrow.
                int v = !item.isExpandable() ? R.drawable.ic_node_arrow_right : R.drawable.ic_node_arrow_down;
                viewHolder.binding.expandImage.setImageResource(v);
                return;
            }
        }
    }
}
