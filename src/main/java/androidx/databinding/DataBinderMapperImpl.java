/*
 * Builds the binding object for an already inflated view tree. It compares the layout resource id
 * against each bound layout in turn and constructs that layout's binding class over the view. Ids
 * that are not listed give null, and the array overload gives null for every input, so callers
 * must handle a null binding.
 */
package androidx.databinding;

import android.view.View;

import app.databinding.ActivityBrtngbBindingImpl;
import app.databinding.ActivityHimaioBindingImpl;
import app.databinding.ActivityPfhbawBindingImpl;
import app.databinding.ActivityVleiaiBindingImpl;
import app.databinding.ConstraintRootBinding;
import app.databinding.LayoutCityBindingImpl;
import app.databinding.LayoutCountryBindingImpl;
import app.databinding.LayoutTitlebarBindingImpl;
import app.databinding.MainDrawerBinding;
import app.databinding.NodeListBinding;
import app.databinding.PolicyBinding;
import app.databinding.SpeedInfoBinding;
import app.databinding.TitlebarScreenBinding;
import app.databinding.WzcgItemBinding;
import app.databinding.WzcgListBinding;

import brisaro.grew.subflowervpn.R;

/**
 * The app's layout-to-binding mapper: one concrete binding class per bound layout.
 */
public class DataBinderMapperImpl {

    /**
     * The binding for a view tree inflated from layoutId, or null when the layout has none.
     */
    public ViewDataBinding getDataBinder(View view, int layoutId) {
        // Each branch trusts the id: the view must come from that layout, because the binding
        // casts its mapped views to fixed widget types.
        if (layoutId == R.layout.activity_gulqje) {
            return new MainDrawerBinding(view);
        } else if (layoutId == R.layout.activity_dfscrz) {
            return new NodeListBinding(view);
        } else if (layoutId == R.layout.activity_yrcwuf) {
            return new SpeedInfoBinding(view);
        } else if (layoutId == R.layout.activity_lzuvnv) {
            return new PolicyBinding(view);
        } else if (layoutId == R.layout.activity_bdiwwp) {
            return new TitlebarScreenBinding(view);
        } else if (layoutId == R.layout.activity_bvxjpa) {
            return new WzcgListBinding(view);
        } else if (layoutId == R.layout.activity_mjabf) {
            return new ConstraintRootBinding(view);
        } else if (layoutId == R.layout.item_faq) {
            return new WzcgItemBinding(view);
        } else if (layoutId == R.layout.layout_titlebar) {
            // The title bar's own binding is mapped here too; several screen bindings hold it as
            // an included TitlebarBinding.
            return new LayoutTitlebarBindingImpl(view);
        } else if (layoutId == R.layout.activity_himaio) {
            return new ActivityHimaioBindingImpl(view);
        } else if (layoutId == R.layout.activity_pfhbaw) {
            return new ActivityPfhbawBindingImpl(view);
        } else if (layoutId == R.layout.activity_vleiai) {
            return new ActivityVleiaiBindingImpl(view);
        } else if (layoutId == R.layout.activity_brtngb) {
            return new ActivityBrtngbBindingImpl(view);
        } else if (layoutId == R.layout.layout_country) {
            // layout_country and layout_city are the header and child rows that ItemAdapter
            // inflates.
            return new LayoutCountryBindingImpl(view);
        } else if (layoutId == R.layout.layout_city) {
            return new LayoutCityBindingImpl(view);
        }
        // An unknown id is not an error here; it just yields no binding.
        return null;
    }

    /**
     * The binding for a layout with several root views. Every bound layout has a single root, so
     * there is none.
     */
    public ViewDataBinding getDataBinder(View[] views, int layoutId) {
        // Both parameters are ignored.
        return null;
    }
}
