/*
 * Abstract binding for a screen holding an included title bar and a RecyclerView named faqList; a
 * concrete subclass supplies both mapped views.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class WzcgListBaseBinding extends androidx.databinding.ViewDataBinding {
  public final TitlebarBinding titleBar;

  public final RecyclerView faqList;

  public WzcgListBaseBinding(Object _bindingComponent, View _root, TitlebarBinding titleBar,
      RecyclerView faqList) {
    super(_root, 1, _bindingComponent);
    this.titleBar = titleBar;
    this.faqList = faqList;
  }
}
