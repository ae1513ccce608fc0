/*
 * Holds eight typed view references (a LinearLayout, a RelativeLayout, a Button and five
 * TextViews) so subclasses and callers reach them without lookups. The constructor stores each
 * argument in its matching public final field, and nothing here reads or changes them afterward.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ButtonRowBinding extends androidx.databinding.ViewDataBinding {

      public ButtonRowBinding(Object bindingComponent, View root, LinearLayout container, TextView titleText, RelativeLayout row, TextView labelText, Button actionButton, TextView detailText, TextView subtitleText, TextView valueText) {
            // The views are stored only after ViewDataBinding is set up with the root, 0 and the
            // component; none is null-checked, so a null argument stays null in its field.
            super(root, 0, bindingComponent);
            this.container = container;
            this.titleText = titleText;
            this.row = row;
            this.labelText = labelText;
            this.actionButton = actionButton;
            this.detailText = detailText;
            this.subtitleText = subtitleText;
            this.valueText = valueText;
      }
      public final Button actionButton;
      public final TextView detailText;
      public final TextView labelText;
      public final RelativeLayout row;

      public final TextView subtitleText;
      public final TextView titleText;
      public final TextView valueText;
      public final LinearLayout container;
}
