/*
 * Binds a layout whose only mapped view is a root ConstraintLayout and which has no variables, so
 * binding work comes down to one dirty-flag word. Construction maps the root, clears its tag,
 * registers this binding on the root and marks everything dirty; executeBindings then just zeroes
 * the flags.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import brisaro.grew.subflowervpn.R;

public final class ConstraintRootBinding extends ViewFirstBinding  {

    public long mDirtyFlags = -1L;

    public ConstraintRootBinding(View root) {
        // Count 1 with no includes or id map yields a one-slot array holding the root.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 1, null, null));
    }

    private ConstraintRootBinding(View root, Object[] bindings) {
      super(root, null);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
