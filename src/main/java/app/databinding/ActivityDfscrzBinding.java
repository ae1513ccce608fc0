/*
 * Abstract binding for a layout with a RecyclerView, an included title bar and a back button row;
 * a concrete subclass finds these views and passes them to this constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityDfscrzBinding extends androidx.databinding.ViewDataBinding {
  public final RecyclerView nodeList;

  public final TitlebarBinding titleBar;

  public final RelativeLayout backButton;

  public ActivityDfscrzBinding(Object _bindingComponent, View _root, RecyclerView nodeList,
      TitlebarBinding titleBar, RelativeLayout backButton) {
    super(_root, 1, _bindingComponent);
    this.nodeList = nodeList;
    this.titleBar = titleBar;
    this.backButton = backButton;
  }
}
