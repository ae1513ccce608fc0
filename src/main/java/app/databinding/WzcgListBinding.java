/*
 * Maps a LinearLayout root holding an included title bar and a RecyclerView into
 * WzcgListBaseBinding's fields. Construction links the title bar to this binding before clearing
 * the root's tag and marking everything dirty. The three flag methods then act on this binding and
 * forward to the title bar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import brisaro.grew.subflowervpn.R;

public final class WzcgListBinding extends WzcgListBaseBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includeInfo;
    public static final SparseIntArray viewIdMap;
    static {
      includeInfo = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
      String[] includeLayouts = {"layout_titlebar"};
      int[] includeIds = {1};
      int[] includeLayoutIds = {R.layout.layout_titlebar};
      // Index 0 puts the include directly under the root, slot 1 holds its binding and wzcg_rv
      // takes slot 2, matching the count of 3.
      includeInfo.setIncludes(0, includeIds, includeLayoutIds, includeLayouts);
      viewIdMap = new SparseIntArray();
      viewIdMap.put(R.id.wzcg_rv, 2);
    }
    public long mDirtyFlags = -1L;

    public WzcgListBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 3, includeInfo, viewIdMap));
    }

    private WzcgListBinding(View root, Object[] bindings) {
      super(null, root
          , (TitlebarBinding) bindings[1], (RecyclerView) bindings[2]
          );
        // Link the included title bar back to this binding.
        androidx.databinding.ViewDataBinding titleBar = this.titleBar;
        if (titleBar != null) {
            titleBar.mContainingBinding = this;
        }
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        titleBar.executeBindingsInternal();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only bit set here; executeBindings clears it, and until then
            // hasPendingBindings reports true whatever the title bar's state.
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

}
