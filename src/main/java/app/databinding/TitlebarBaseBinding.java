/*
 * Abstract binding for a screen with an included title bar above one content TextView; the
 * subclass passes both views into this constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class TitlebarBaseBinding extends androidx.databinding.ViewDataBinding {
  public final TitlebarBinding titlebar;

  public final TextView contentText;

  public TitlebarBaseBinding(Object _bindingComponent, View _root, TitlebarBinding titlebar,
      TextView contentText) {
    super(_root, 1, _bindingComponent);
    this.titlebar = titlebar;
    this.contentText = contentText;
  }
}
