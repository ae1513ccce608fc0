/*
 * Bare holder for a row view; ItemAdapter passes header rows to bindItem as this type.
 */
package adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
