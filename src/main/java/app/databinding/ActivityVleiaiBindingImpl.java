/*
 * Connects the vleiai form layout to LoginFormBinding: mapBindings fills seven slots, and the
 * constructor casts them to the form's widgets and links the included title bar. With no
 * variables, binding clears the dirty flags and forwards to the title bar, and the invalidation
 * and pending checks cover both bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import brisaro.grew.subflowervpn.R;

/**
 * Seven slots: the root LinearLayout at 0, the included title bar at 1 and the form's views at
 * 2 to 6.
 */
public final class ActivityVleiaiBindingImpl extends LoginFormBinding  {

    /**
     * Static and shared; 7 must match the slot count passed to mapBindings.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includeInfo;
    public static final SparseIntArray viewIdMap;
    static {
      includeInfo = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
      String[] includeLayouts = {"layout_titlebar"};
      int[] includeIds = {1};
      int[] includeLayoutIds = {R.layout.layout_titlebar};
      includeInfo.setIncludes(0, includeIds, includeLayoutIds, includeLayouts);
      viewIdMap = new SparseIntArray();
      viewIdMap.put(R.id.vleiai_content_rl, 2);
      viewIdMap.put(R.id.vleiai_content_et, 3);
      viewIdMap.put(R.id.vleiai_email_rl, 4);
      viewIdMap.put(R.id.vleiai_email_et, 5);
      viewIdMap.put(R.id.vleiai_submit, 6);
    }
    public long mDirtyFlags = -1L;

    public ActivityVleiaiBindingImpl(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 7, includeInfo, viewIdMap));
    }

    private ActivityVleiaiBindingImpl(View root, Object[] bindings) {
      // Arguments follow the superclass parameter order, not slot order: submit button 6, content
      // text 3, content row 2, email text 5, email row 4, then the title bar 1.
      super(null, root
          , (Button) bindings[6], (EditText) bindings[3]
          , (RelativeLayout) bindings[2], (EditText) bindings[5]
          , (RelativeLayout) bindings[4], (TitlebarBinding) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Link the included title bar back to this binding.
        androidx.databinding.ViewDataBinding titlebar = this.titlebar;
        if (titlebar != null) {
            // Makes this binding the title bar's container.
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
        titlebar.executeBindingsInternal();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x2 marks this binding dirty; the title bar is invalidated separately just below.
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
        // Still pending while the included title bar has work.
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

}
