/*
 * Base binding exposing one TextView, titleText, stored by the constructor after ViewDataBinding
 * is set up with the root and component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class SingleTextBinding extends androidx.databinding.ViewDataBinding {

      public SingleTextBinding(Object bindingComponent, View root, TextView titleText) {
            super(root, 0, bindingComponent);
            this.titleText = titleText;
      }
      public final TextView titleText;
}
