/*
 * Recycler view holder that binds its item view with DataBindingUtil against layout_city and keeps
 * the generated binding for filling.
 */
package app.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import brisaro.grew.subflowervpn.R;

import app.databinding.LayoutCityBinding;

public final class CityViewHolder extends RecyclerView.ViewHolder {
    public final LayoutCityBinding binding;

    public CityViewHolder(View itemView) {
        super(itemView);
        this.binding = (LayoutCityBinding) androidx.databinding.DataBindingUtil.bind(itemView,
                R.layout.layout_city);
    }
}
