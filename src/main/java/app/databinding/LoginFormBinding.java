/*
 * Abstract data-binding holder for a login form: username and password input fields, each with its
 * enclosing row, a login button and a nested title-bar binding, all handed in by a concrete
 * subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

public abstract class LoginFormBinding extends androidx.databinding.ViewDataBinding {
  public final Button loginButton;

  public final EditText usernameField;

  public final RelativeLayout usernameRow;

  public final EditText passwordField;

  public final RelativeLayout passwordRow;

  public final TitlebarBinding titlebar;

  /**
   * The two EditText and two RelativeLayout parameters share types, so swapping them still
   * compiles.
   */
  public LoginFormBinding(Object _bindingComponent, View _root, Button loginButton,
      EditText usernameField, RelativeLayout usernameRow, EditText passwordField,
      RelativeLayout passwordRow, TitlebarBinding titlebar) {
    super(_root, 1, _bindingComponent);
    this.loginButton = loginButton;
    this.usernameField = usernameField;
    this.usernameRow = usernameRow;
    this.passwordField = passwordField;
    this.passwordRow = passwordRow;
    this.titlebar = titlebar;
  }
}
