/*
 * Connects the brtngb layout to AvatarRowBinding: mapBindings walks the root once into a four-slot
 * array, and the constructor casts the slots into the superclass fields. The screen has no
 * variables, so binding just clears dirty flags and forwards to the included title bar, and each
 * lifecycle method covers both bindings.
 */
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

    /**
     * Built once in the static block and shared by every instance.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includeInfo;
    public static final SparseIntArray viewIdMap;
    static {
      includeInfo = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
      String[] includeLayouts = {"layout_titlebar"};
      int[] includeIds = {1};
      int[] includeLayoutIds = {R.layout.layout_titlebar};
      // Slot 0, the root, holds the include, and its binding lands in slot 1.
      includeInfo.setIncludes(0, includeIds, includeLayoutIds, includeLayouts);
      viewIdMap = new SparseIntArray();
      viewIdMap.put(R.id.brtngb_switch_rl, 2);
      viewIdMap.put(R.id.brtngb_switch_img, 3);
    }
    /**
     * All bits are set until invalidateAll in the constructor narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public ActivityBrtngbBindingImpl(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 4, includeInfo, viewIdMap));
    }

    private ActivityBrtngbBindingImpl(View root, Object[] bindings) {
      super(null, root
          , (ImageView) bindings[3], (RelativeLayout) bindings[2]
          , (TitlebarBinding) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Link the included title bar back to this binding.
        androidx.databinding.ViewDataBinding titlebar = this.titlebar;
        if (titlebar != null) {
            // Records this binding as the title bar's container.
            titlebar.mContainingBinding = this;
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // Runs the title bar's own pending binding after this one's.
        titlebar.executeBindingsInternal();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        titlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the title bar still has work.
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

}
