/*
 * Abstract binding for a node row with name text, latency text and a check image; ItemAdapter
 * writes these three views directly when binding child rows.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class LayoutCityBinding extends androidx.databinding.ViewDataBinding {
  public final TextView nameText;

  public final TextView pingText;

  public final ImageView checkImage;

  public LayoutCityBinding(Object _bindingComponent, View _root, TextView nameText,
      TextView pingText, ImageView checkImage) {
    super(_root, 0, _bindingComponent);
    this.nameText = nameText;
    this.pingText = pingText;
    this.checkImage = checkImage;
  }
}
