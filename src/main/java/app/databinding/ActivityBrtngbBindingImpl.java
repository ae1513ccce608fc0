package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import brisaro.grew.subflowervpn.R;

/**
 * Four slots: the root LinearLayout at 0, the included title bar at 1, the switch row at 2 and
 * its image at 3.
 */
public final class ActivityBrtngbBindingImpl extends AvatarRowBinding  {

    public static final bt4qehgzrfqbhgt.ujc68cxhjj7qoc0_2 includeInfo;
    public static final SparseIntArray viewIdMap;
    static {
      includeInfo = new bt4qehgzrfqbhgt.ujc68cxhjj7qoc0_2(4);
      String[] includeLayouts = {"layout_titlebar"};
      int[] includeIds = {1};
      int[] includeLayoutIds = {R.layout.layout_titlebar};
      includeInfo.qrqntgkz1oj62qu(0, includeIds, includeLayoutIds, includeLayouts);
      viewIdMap = new SparseIntArray();
      viewIdMap.put(R.id.brtngb_switch_rl, 2);
      viewIdMap.put(R.id.brtngb_switch_img, 3);
    }
    public long mDirtyFlags = -1L;

    public ActivityBrtngbBindingImpl(View root) {
        this(root, androidx.databinding.bt4qehgzrfqbhgt_2.wppp6acquohvptq(root, 4, includeInfo, viewIdMap));
    }

    private ActivityBrtngbBindingImpl(View root, Object[] bindings) {
      super(null, root
          , (ImageView) bindings[3], (RelativeLayout) bindings[2]
          , (TitlebarBinding) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Link the included title bar back to this binding.
        androidx.databinding.bt4qehgzrfqbhgt_2 titlebar = this.titlebar;
        if (titlebar != null) {
            titlebar.bmb90w53tw3yr2l = this;
        }
        root.setTag(R.id.dataBinding, this);
        p83l8sxl2qyeh13();
    }

    @Override
    public final void wnndlhits40uyks() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        titlebar.d8fhl39z1af0usg();
    }

    @Override
    public final void p83l8sxl2qyeh13() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        titlebar.p83l8sxl2qyeh13();
        hsqeq8ls6o5trb5();
    }

    @Override
    public final boolean qeyt0bvwozh5gg4() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titlebar.qeyt0bvwozh5gg4()) {
            return true;
        }
        return false;
    }

}
