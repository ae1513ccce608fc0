/*
 * Abstract data-binding holder for a title bar with back and more icons and a title text; the
 * avatar and login bindings nest it as their titlebar field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class TitlebarBinding extends androidx.databinding.ViewDataBinding {
  public final ImageView backIcon;

  public final ImageView moreIcon;

  public final TextView titleText;

  public TitlebarBinding(Object _bindingComponent, View _root, ImageView backIcon,
      ImageView moreIcon, TextView titleText) {
    super(_root, 0, _bindingComponent);
    this.backIcon = backIcon;
    this.moreIcon = moreIcon;
    this.titleText = titleText;
  }
}
