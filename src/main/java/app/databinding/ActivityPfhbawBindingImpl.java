/*
 * Connects the pfhbaw layout to TextLabelBinding by casting the view mapped to slot 1 to TextView.
 * The layout has no variables, so binding only sets and clears a single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import brisaro.grew.subflowervpn.R;

/**
 * Two slots: the root RelativeLayout at 0 and the version text at 1.
 */
public final class ActivityPfhbawBindingImpl extends TextLabelBinding  {

    public static final SparseIntArray viewIdMap;
    static {
      viewIdMap = new SparseIntArray();
      viewIdMap.put(R.id.pfhbaw_version, 1);
    }
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public ActivityPfhbawBindingImpl(View root) {
        // 2 is the slot count; the null include info means no embedded bound layouts.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 2, null, viewIdMap));
    }

    private ActivityPfhbawBindingImpl(View root, Object[] bindings) {
      super(null, root
          , (TextView) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // The root view carries this binding as a tag so it can be looked up from the view.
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
            // The only flag; hasPendingBindings reports true until executeBindings resets it.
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
