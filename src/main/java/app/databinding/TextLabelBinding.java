package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Same constructor and field as SingleTextBinding, but a separate type, so one cannot stand in for
 * the other.
 */
public abstract class TextLabelBinding extends androidx.databinding.ViewDataBinding {

      public TextLabelBinding(Object bindingComponent, View root, TextView titleText) {
            super(root, 0, bindingComponent);
            this.titleText = titleText;
      }
      public final TextView titleText;
}
