/*
 * Concrete binding for a policy screen that binds no variables. A static table maps view ids to
 * slots of the array that mapBindings fills from the inflated root; the private constructor casts
 * those slots into the superclass fields, tags the root with itself and calls invalidateAll. The
 * dirty flag then drives the rebind cycle: invalidateAll sets it, hasPendingBindings reports it
 * and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import brisaro.grew.subflowervpn.R;

public final class PolicyBinding extends ButtonRowBinding {
  /**
   * Slot 0 is not listed; the constructor casts it to the root RelativeLayout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.lzuvnv1_ui, 1);
    sViewsWithIds.put(R.id.lzuvnv_tv_btn, 2);
    sViewsWithIds.put(R.id.lzuvnv_icon, 3);
    sViewsWithIds.put(R.id.lzuvnv_us, 4);
    sViewsWithIds.put(R.id.lzuvnv_policy, 5);
    sViewsWithIds.put(R.id.lzuvnv_btn, 6);
    sViewsWithIds.put(R.id.lzuvnv2_ui, 7);
    sViewsWithIds.put(R.id.lzuvnv2_tv_btn, 8);
    sViewsWithIds.put(R.id.lzuvnv2_xieyi, 9);
  }

  public PolicyBinding(View view) {
    this(null, view,
        androidx.databinding.ViewDataBinding.mapBindings(view, 10, null, sViewsWithIds));
  }

  private PolicyBinding(Object bindingComponent, View root, Object[] bindings) {
    // Slots reach the superclass in its parameter order, not slot order: 1, 8, 7, 9, 6, 5, 2, 4.
    super(bindingComponent, root
        ,(LinearLayout) bindings[1]
        ,(TextView) bindings[8]
        ,(RelativeLayout) bindings[7]
        ,(TextView) bindings[9]
        ,(Button) bindings[6]
        ,(TextView) bindings[5]
        ,(TextView) bindings[2]
        ,(TextView) bindings[4]);
    // the icon view is type-checked but not kept
    ImageView iconView = (ImageView) bindings[3];
    ((RelativeLayout) bindings[0]).setTag(null);
    // Tagging the root with this binding lets data-binding lookups on that view return this
    // instance.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  // Marks everything dirty and asks for a rebind.
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  // Whether a rebind is still pending.
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  // Nothing is bound here; only the dirty flags are cleared.
  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
      return;
    }
  }
}
