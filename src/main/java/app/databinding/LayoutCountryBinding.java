/*
 * Abstract binding for a group row holding an icon, name text, ping text, a plain View named
 * noPingView and an expand image; header rows are filled by ItemAdapter subclasses through
 * bindItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class LayoutCountryBinding extends androidx.databinding.ViewDataBinding {
  public final ImageView iconImage;

  public final TextView nameText;

  public final TextView pingText;

  public final View noPingView;

  public final ImageView expandImage;

  public LayoutCountryBinding(Object _bindingComponent, View _root, ImageView iconImage,
      TextView nameText, TextView pingText, View noPingView, ImageView expandImage) {
    super(_root, 0, _bindingComponent);
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.pingText = pingText;
    this.noPingView = noPingView;
    this.expandImage = expandImage;
  }
}
