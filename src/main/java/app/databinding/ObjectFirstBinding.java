/*
 * Base binding with no view fields; passes the component and root to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

public abstract class ObjectFirstBinding extends androidx.databinding.ViewDataBinding {

      public ObjectFirstBinding(Object bindingComponent, View root) {
            super(root, 0, bindingComponent);
      }
}
