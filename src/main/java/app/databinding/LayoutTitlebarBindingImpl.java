/*
 * Binds the shared title bar layout: the back icon, more icon and title text come from slots 1 to
 * 3. Screens that include it call its invalidateAll, executeBindingsInternal and
 * hasPendingBindings from their own, so its single dirty bit is driven from both sides.
 */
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
        // No include info: the title bar embeds no other bound layout.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 4, null, viewIdMap));
    }

    private LayoutTitlebarBindingImpl(View root, Object[] bindings) {
      super(null, root
          , (ImageView) bindings[1], (ImageView) bindings[2]
          , (TextView) bindings[3]);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks the new binding dirty so its first bind is scheduled.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Containing screens ask this to decide whether they are still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
