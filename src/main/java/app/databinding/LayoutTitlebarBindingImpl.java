package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import brisaro.grew.subflowervpn.R;

/**
 * Four slots: the root RelativeLayout at 0, then the back icon, the more icon and the title.
 */
public final class LayoutTitlebarBindingImpl extends TitlebarBinding  {

    public static final SparseIntArray viewIdMap;
    static {
      viewIdMap = new SparseIntArray();
      viewIdMap.put(R.id.titlebar_back, 1);
      viewIdMap.put(R.id.titlebar_more, 2);
      viewIdMap.put(R.id.titlebar_title, 3);
    }
    public long mDirtyFlags = -1L;

    public LayoutTitlebarBindingImpl(View root) {
        this(root, androidx.databinding.bt4qehgzrfqbhgt_2.wppp6acquohvptq(root, 4, null, viewIdMap));
    }

    private LayoutTitlebarBindingImpl(View root, Object[] bindings) {
      super(null, root
          , (ImageView) bindings[1], (ImageView) bindings[2]
          , (TextView) bindings[3]);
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
