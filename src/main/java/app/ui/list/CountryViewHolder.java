/*
 * Item view holder that binds its view against layout_country; NodeListAdapter fills the resulting
 * binding's ping, name, icon and arrow views.
 */
package app.ui.list;

import android.view.View;

import brisaro.grew.subflowervpn.R;

import app.databinding.LayoutCountryBinding;

import adapter.ItemViewHolder;

public final class CountryViewHolder extends ItemViewHolder {
    public final LayoutCountryBinding binding;

    public CountryViewHolder(View itemView) {
        super(itemView);
        this.binding = (LayoutCountryBinding) androidx.databinding.DataBindingUtil.bind(itemView,
                R.layout.layout_country);
    }
}
