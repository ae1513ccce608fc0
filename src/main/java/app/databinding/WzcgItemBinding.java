/*
 * Maps a root RelativeLayout and four child views by id but exposes none of them:
 * ObjectFirstBinding has no view fields, and the constructor only casts the children into unused
 * locals. Its dirty flags are set and cleared without any view updates.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import brisaro.grew.subflowervpn.R;

public final class WzcgItemBinding extends ObjectFirstBinding  {

    public static final SparseIntArray viewIdMap;
    static {
      viewIdMap = new SparseIntArray();
      viewIdMap.put(R.id.wzcg_item_labe_rl, 1);
      viewIdMap.put(R.id.wzcg_item_label, 2);
      viewIdMap.put(R.id.wzcg_item_title, 3);
      viewIdMap.put(R.id.wzcg_item_content, 4);
    }
    public long mDirtyFlags = -1L;

    public WzcgItemBinding(View root) {
        // Five slots: 0 is the root and 1 to 4 come from viewIdMap, so wzcg_item_content lands in
        // slot 4 and is cast to TextView.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 5, null, viewIdMap));
    }

    private WzcgItemBinding(View root, Object[] bindings) {
      super(null, root);
        // The mapped child views are only type-checked here.
        TextView itemContent = (TextView) bindings[4];
        RelativeLayout labelLayout = (RelativeLayout) bindings[1];
        TextView itemLabel = (TextView) bindings[2];
        TextView itemTitle = (TextView) bindings[3];
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is the whole binding pass, since there are no variables.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
