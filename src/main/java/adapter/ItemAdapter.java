/*
 * Flattens groups into RecyclerView rows: one header per group, plus one row per child while the
 * group is in the expanded set. rows() rebuilds this mapping on each call, so count, view type and
 * binding all read the current state. Subclasses bind header rows through getItem and bindItem,
 * and child rows are bound here. Clicks store the chosen node in selected, report it to
 * eventReceiver and redraw the list.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import app.databinding.LayoutCityBinding;
import app.ui.list.CityViewHolder;
import app.ui.list.CountryViewHolder;
import brisaro.grew.subflowervpn.R;
import brisaro.grew.subflowervpn.bean.NDBean;
import callback.EventReceiver;

/**
 * Node list with expandable groups: a group row (layout_country) per item, followed by its nodes
 * (layout_city) while it is expanded.
 */
public abstract class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null counts as no groups; only its size is read here.
     */
    public List items;
    public EventReceiver eventReceiver;
    /** The node that carries the check mark. */
    public NDBean.QData selected;
    /**
     * Keyed by identity, so a group stays expanded only while getItem keeps returning the same
     * instance.
     */
    private final Set<NDBean> expanded = Collections.newSetFromMap(new IdentityHashMap<>());

    public abstract NDBean getItem(int index);

    public abstract void bindItem(ItemViewHolder holder, NDBean item);

    /** Each row is {group index, child index}; child -1 is the group's own row. */
    private List<int[]> rows() {
        List<int[]> rows = new ArrayList<>();
        int count = items != null ? items.size() : 0;
        for (int i = 0; i < count; i++) {
            rows.add(new int[]{i, -1});
            NDBean group = getItem(i);
            // With two groups, the first expanded over three children, the rows are
            // {0,-1},{0,0},{0,1},{0,2},{1,-1}.
            if (group != null && expanded.contains(group)) {
                for (int j = 0; j < group.getChildCount(); j++) {
                    rows.add(new int[]{i, j});
                }
            }
        }
        return rows;
    }

    @Override
    public int getItemCount() {
        return rows().size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows().get(position)[1] < 0 ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            return new CountryViewHolder(inflater.inflate(R.layout.layout_country, parent, false));
        }
        return new CityViewHolder(inflater.inflate(R.layout.layout_city, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] row = rows().get(position);
        NDBean group = getItem(row[0]);
        if (row[1] < 0) {
            // The header holder must be an ItemViewHolder for this cast to hold.
            bindItem((ItemViewHolder) holder, group);
            holder.itemView.setOnClickListener(v -> {
                if (group == null) return;
                // Tapping a header also selects its first child; choose ignores a null child.
                choose((NDBean.QData) group.getChildAt(0));
                // remove returns false for a collapsed group, which is then added; groups that are
                // not expandable never toggle.
                if (group.isExpandable() && !expanded.remove(group)) {
                    expanded.add(group);
                }
                // A full refresh is used because toggling shifts the positions and count of every
                // later row.
                notifyDataSetChanged();
            });
            return;
        }
        NDBean.QData q = (NDBean.QData) group.getChildAt(row[1]);
        LayoutCityBinding binding = ((CityViewHolder) holder).binding;
        binding.nameText.setText(q.getH());
        // -1 means no latency is known, so the ping text is hidden instead of showing "-1ms".
        if (q.getMs() != -1L) {
            binding.pingText.setVisibility(View.VISIBLE);
            binding.pingText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), pingColor(q.getMs())));
            binding.pingText.setText(q.getMs() + "ms");
        } else {
            binding.pingText.setVisibility(View.GONE);
        }
        // Identity check: only the exact selected instance shows the mark.
        binding.checkImage.setVisibility(q == selected ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            choose(q);
            notifyDataSetChanged();
        });
    }

    /** The same bands as the group rows: below 300 ms green, below 500 ms yellow, else red. */
    public static int pingColor(long ms) {
        // For example, 299 gives gnt_green, 300 to 499 give gnt_huanse, and 500 or more gives
        // gnt_red.
        return ms < 300L ? R.color.gnt_green : ms < 500L ? R.color.gnt_huanse : R.color.gnt_red;
    }

    private void choose(NDBean.QData q) {
        if (q == null) return;
        selected = q;
        if (eventReceiver != null) {
            eventReceiver.onNodeSelected(q);
        }
    }
}
