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
      viewIdMap.put(R.id.country_expand, 5);
    }
    public long mDirtyFlags = -1L;

    public LayoutCountryBindingImpl(View root) {
        this(root, androidx.databinding.bt4qehgzrfqbhgt_2.wppp6acquohvptq(root, 6, null, viewIdMap));
    }

    private LayoutCountryBindingImpl(View root, Object[] bindings) {
      super(null, root
          , (ImageView) bindings[1], (TextView) bindings[2]
          , (TextView) bindings[3], (View) bindings[4]
          , (ImageView) bindings[5]);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        p83l8sxl2qyeh13();
    }

    @Override
    public final void wnndlhits40uyks() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final void p83l8sxl2qyeh13() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        hsqeq8ls6o5trb5();
    }

    @Override
    public final boolean qeyt0bvwozh5gg4() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
