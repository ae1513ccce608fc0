/*
 * Abstract data-binding holder for an avatar row: an image, its enclosing layout and a nested
 * title-bar binding, all passed in by a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public abstract class AvatarRowBinding extends androidx.databinding.ViewDataBinding {
  public final ImageView avatarImage;

  public final RelativeLayout avatarRow;

  public final TitlebarBinding titlebar;

  public AvatarRowBinding(Object _bindingComponent, View _root, ImageView avatarImage,
      RelativeLayout avatarRow, TitlebarBinding titlebar) {
    // The base class gets the root first; the three views are then stored as given.
    super(_root, 1, _bindingComponent);
    this.avatarImage = avatarImage;
    this.avatarRow = avatarRow;
    this.titlebar = titlebar;
  }
}
