/*
 * Abstract binding for a screen with download, upload, node and message texts, a RelativeLayout
 * row and an included title bar. The fields are final and set once from the concrete subclass's
 * mapped views.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ResultBinding extends androidx.databinding.ViewDataBinding {
  public final TextView downloadText;

  public final TextView messageText;

  public final RelativeLayout rootRow;

  public final TextView nodeText;

  public final TitlebarBinding titleBar;

  public final TextView uploadText;

  public ResultBinding(Object _bindingComponent, View _root, TextView downloadText,
      TextView messageText, RelativeLayout rootRow, TextView nodeText, TitlebarBinding titleBar,
      TextView uploadText) {
    super(_root, 1, _bindingComponent);
    this.downloadText = downloadText;
    this.messageText = messageText;
    this.rootRow = rootRow;
    this.nodeText = nodeText;
    this.titleBar = titleBar;
    this.uploadText = uploadText;
  }
}
