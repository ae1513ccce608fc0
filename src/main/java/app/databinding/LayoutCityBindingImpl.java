/*
 * Connects the city row layout to LayoutCityBinding: mapBindings places city_name, city_ping and
 * city_check in slots 1 to 3, cast to the name text, ping text and check image. Values come from
 * ItemAdapter, not from binding expressions, so binding only clears a single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import brisaro.grew.subflowervpn.R;

/**
 * Four slots: the root RelativeLayout at 0 and the city row's views at 1 to 3.
 */
public final class LayoutCityBindingImpl extends LayoutCityBinding  {

    public static final SparseIntArray viewIdMap;
    static {
      viewIdMap = new SparseIntArray();
      viewIdMap.put(R.id.city_name, 1);
      viewIdMap.put(R.id.city_ping, 2);
      viewIdMap.put(R.id.city_check, 3);
    }
    public long mDirtyFlags = -1L;

    public LayoutCityBindingImpl(View root) {
        // 4 is the slot count; the row includes no other bound layout.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 4, null, viewIdMap));
    }

    private LayoutCityBindingImpl(View root, Object[] bindings) {
      super(null, root
          , (TextView) bindings[1], (TextView) bindings[2]
          , (ImageView) bindings[3]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so it can be found from the view.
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
