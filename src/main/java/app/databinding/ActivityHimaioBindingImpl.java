package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import brisaro.grew.subflowervpn.R;

/**
 * Two slots: the root RelativeLayout at 0 and the version text at 1.
 */
public final class ActivityHimaioBindingImpl extends SingleTextBinding  {

    public static final SparseIntArray viewIdMap;
    static {
      viewIdMap = new SparseIntArray();
      viewIdMap.put(R.id.himaio_version, 1);
    }
    public long mDirtyFlags = -1L;

    public ActivityHimaioBindingImpl(View root) {
        this(root, androidx.databinding.bt4qehgzrfqbhgt_2.wppp6acquohvptq(root, 2, null, viewIdMap));
    }

    private ActivityHimaioBindingImpl(View root, Object[] bindings) {
      super(null, root
          , (TextView) bindings[1]);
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
