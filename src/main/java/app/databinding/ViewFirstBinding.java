package app.databinding;

import android.view.View;

public abstract class ViewFirstBinding extends androidx.databinding.ViewDataBinding {

      /**
       * The root comes before the component, the reverse of ObjectFirstBinding's order.
       */
      public ViewFirstBinding(View root, Object bindingComponent) {
            super(root, 0, bindingComponent);
      }
}
