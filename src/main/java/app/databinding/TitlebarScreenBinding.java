package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import brisaro.grew.subflowervpn.R;

public final class TitlebarScreenBinding extends TitlebarBaseBinding {
  /**
   * Sized 3 to match the 3 view slots requested from the base lookup in the public constructor.
   */
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
      new androidx.databinding.ViewDataBinding.IncludedLayouts(3);

  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts with all bits set. The constructor then replaces it with 0x2 through invalidateAll.
   */
  public long mDirtyFlags = -1L;

  static {
    String[] _includes = new String[]{"layout_titlebar"};
    // Slot 0 is the root, and its include places layout_titlebar in slot 1; the TitlebarBinding
    // cast in the private constructor depends on that.
    sIncludes.setIncludes(0, new int[]{1}, new int[]{R.layout.layout_titlebar}, _includes);
    sViewsWithIds = new SparseIntArray();
    // This id fills slot 2, which the constructor reads as a TextView.
    sViewsWithIds.put(R.id.jbkl_tv, 2);
  }

  public TitlebarScreenBinding(View view) {
    this(null, view,
        androidx.databinding.ViewDataBinding.mapBindings(view, 3, sIncludes, sViewsWithIds));
  }

  private TitlebarScreenBinding(Object bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TitlebarBinding) bindings[1], (TextView) bindings[2]);
    // the included title bar is contained in this binding
    androidx.databinding.ViewDataBinding containedBinding = this.titlebar;
    if (containedBinding != null) {
      // Linked before invalidateAll runs below, which also marks the title bar dirty.
      containedBinding.mContainingBinding = this;
    }
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Must stay last, because it reaches into titlebar and needs the fields and the link above in
    // place.
    invalidateAll();
  }

  // Clears the dirty flags and lets the included title bar bind.
  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
    // Flags are cleared first, so a mark made during this call leaves the binding pending again.
    titlebar.executeBindingsInternal();
  }

  // Marks everything dirty, also in the included title bar, and asks for a rebind.
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    titlebar.invalidateAll();
    requestRebind();
  }

  // Whether this binding or the included title bar still has work pending.
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Queried after leaving the lock, so this object's monitor is not held while calling into the
    // title bar.
    if (titlebar.hasPendingBindings()) {
      return true;
    }
    return false;
  }
}
