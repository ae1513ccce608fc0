package app.ui.list;

import android.view.View;

import brisaro.grew.subflowervpn.R;

import app.databinding.LayoutCountryBinding;

import adapter.ItemViewHolder;

public final class CountryViewHolder extends ItemViewHolder {
    public final LayoutCountryBinding binding;

    public CountryViewHolder(View itemView) {
        super(itemView);
        // Reads a static field of the binding class; the value is unused.
        int countryInitFlag = LayoutCountryBinding.COUNTRY_INIT_FLAG;
        // The result is cast to LayoutCountryBinding, so any other binding type for this view
        // throws ClassCastException.
        LayoutCountryBinding layoutCountryBinding = (LayoutCountryBinding) androidx.databinding.DataBindingUtil.bind(itemView,
                R.layout.layout_country);
        this.binding = layoutCountryBinding;
    }
}
