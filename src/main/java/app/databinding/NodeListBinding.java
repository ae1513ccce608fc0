/*
 * Maps six slots (the root, an included title bar, a top row, two icons and a RecyclerView) into
 * typed references for ActivityDfscrzBinding. The included title bar is its own binding, so
 * invalidateAll, executeBindings and hasPendingBindings each forward to it after handling this
 * binding's flag word.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import brisaro.grew.subflowervpn.R;

public final class NodeListBinding extends ActivityDfscrzBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includeInfo;
    public static final SparseIntArray viewIdMap;
    static {
      includeInfo = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
      String[] includeLayouts = {"layout_titlebar"};
      int[] includeIds = {1};
      int[] includeLayoutIds = {R.layout.layout_titlebar};
      // Index 0 means the include sits directly under the root in slot 0; its binding lands in
      // slot 1, which is why viewIdMap starts at 2.
      includeInfo.setIncludes(0, includeIds, includeLayoutIds, includeLayouts);
      viewIdMap = new SparseIntArray();
      viewIdMap.put(R.id.node_top, 2);
      viewIdMap.put(R.id.node_icon, 3);
      viewIdMap.put(R.id.node_icon_two, 4);
      viewIdMap.put(R.id.node_rlv, 5);
    }
    public long mDirtyFlags = -1L;

    public NodeListBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 6, includeInfo, viewIdMap));
    }

    private NodeListBinding(View root, Object[] bindings) {
      super(null, root
          , (RecyclerView) bindings[5], (TitlebarBinding) bindings[1]
          , (RelativeLayout) bindings[2]);
        // The remaining mapped views are only type-checked here.
        ImageView nodeIcon = (ImageView) bindings[3];
        ImageView nodeIconTwo = (ImageView) bindings[4];
        ((RelativeLayout) bindings[0]).setTag(null);
        // Link the included title bar back to this binding.
        androidx.databinding.ViewDataBinding titleBar = this.titleBar;
        if (titleBar != null) {
            // With mContainingBinding set, the title bar's rebind requests go through this binding
            // rather than being scheduled on their own.
            titleBar.mContainingBinding = this;
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // Runs the title bar's bindings in the same pass, since its rebind requests are routed to
        // this binding.
        titleBar.executeBindingsInternal();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Sets bit 0x2 rather than 0x1; any nonzero value makes hasPendingBindings return true
            // until executeBindings zeroes it.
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
