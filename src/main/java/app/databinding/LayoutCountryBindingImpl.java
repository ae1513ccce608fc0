/*
 * Connects the country row layout to LayoutCountryBinding: mapBindings puts the five country_ ids
 * in slots 1 to 5, and the constructor casts them in superclass order to icon, name, ping, no-ping
 * view and expand image. The layout has no binding expressions, so binding only clears one dirty
 * bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import brisaro.grew.subflowervpn.R;

/**
 * Six slots: the root RelativeLayout at 0 and the country row's views at 1 to 5.
 */
public final class LayoutCountryBindingImpl extends LayoutCountryBinding  {

    public static final SparseIntArray viewIdMap;
    static {
      viewIdMap = new SparseIntArray();
      viewIdMap.put(R.id.country_icon, 1);
      viewIdMap.put(R.id.country_name, 2);
      viewIdMap.put(R.id.country_ping, 3);
      viewIdMap.put(R.id.country_no_ping, 4);
      // country_no_ping is cast only to View, so any widget type works there.
      viewIdMap.put(R.id.country_expand, 5);
    }
    public long mDirtyFlags = -1L;

    public LayoutCountryBindingImpl(View root) {
        // Six slots, no included layouts.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 6, null, viewIdMap));
    }

    private LayoutCountryBindingImpl(View root, Object[] bindings) {
      super(null, root
          , (ImageView) bindings[1], (TextView) bindings[2]
          , (TextView) bindings[3], (View) bindings[4]
          , (ImageView) bindings[5]);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only dirty flag used.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
