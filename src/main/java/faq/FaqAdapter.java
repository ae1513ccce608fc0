/*
 * Binds a list of TextItem entries to RecyclerView rows inflated from item_faq, filling each row's
 * three text views with the item's label, title and content.
 */
package faq;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.list.TextItem;
import brisaro.grew.subflowervpn.R;

/**
 * FAQ rows (item_faq): a number label, the question and its answer.
 */
public final class FaqAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read on every count and every bind, so the row count always equals this list's current size.
     */
    public final List<TextItem> items;

    public FaqAdapter(List<TextItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faq, parent, false);
        // An anonymous holder that caches no views, so binding looks up each text view by id every
        // time.
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextItem item = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.wzcg_item_label)).setText(item.label);
        ((TextView) holder.itemView.findViewById(R.id.wzcg_item_title)).setText(item.title);
        ((TextView) holder.itemView.findViewById(R.id.wzcg_item_content)).setText(item.content);
    }
}
