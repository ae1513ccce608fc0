package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import brisaro.grew.subflowervpn.R;

/**
 * Three slots: 0 is the root LinearLayout, 1 the included title bar and 2 the RecyclerView.
 */
public final class WzcgListBinding extends WzcgListBaseBinding  {

    public static final bt4qehgzrfqbhgt.ujc68cxhjj7qoc0_2 includeInfo;
    public static final SparseIntArray viewIdMap;
    static {
      // Must match the 3 passed in the constructor.
      includeInfo = new bt4qehgzrfqbhgt.ujc68cxhjj7qoc0_2(3);
      String[] includeLayouts = {"layout_titlebar"};
      int[] includeIds = {1};
      int[] includeLayoutIds = {R.layout.layout_titlebar};
      includeInfo.qrqntgkz1oj62qu(0, includeIds, includeLayoutIds, includeLayouts);
      viewIdMap = new SparseIntArray();
      viewIdMap.put(R.id.wzcg_rv, 2);
    }
    public long mDirtyFlags = -1L;

    public WzcgListBinding(View root) {
        this(root, androidx.databinding.bt4qehgzrfqbhgt_2.wppp6acquohvptq(root, 3, includeInfo, viewIdMap));
    }

    private WzcgListBinding(View root, Object[] bindings) {
      // The title bar comes before the list, the reverse of NodeListBinding. Swapping slots 1 and
      // 2 would fail the casts.
      super(null, root
          , (TitlebarBinding) bindings[1], (RecyclerView) bindings[2]
          );
        // Link the included title bar back to this binding.
        androidx.databinding.bt4qehgzrfqbhgt_2 titleBar = this.titleBar;
        if (titleBar != null) {
            titleBar.bmb90w53tw3yr2l = this;
        }
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets mDirtyFlags to 0x2 and calls into the title bar, so it stays after the link-back
        // above.
        p83l8sxl2qyeh13();
    }

    @Override
    public final void wnndlhits40uyks() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        titleBar.d8fhl39z1af0usg();
    }

    @Override
    public final void p83l8sxl2qyeh13() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        titleBar.p83l8sxl2qyeh13();
        hsqeq8ls6o5trb5();
    }

    @Override
    public final boolean qeyt0bvwozh5gg4() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.qeyt0bvwozh5gg4()) {
            return true;
        }
        return false;
    }

}
