/*
 * Abstract data-binding holder for a navigation drawer screen: it keeps final references to the
 * drawer layout, its navigation view, and the icons, clickable rows, dividers and text views of
 * the menu. A concrete subclass looks these views up and passes them to the constructor, after
 * which callers read them directly from the public fields; nothing here sets listeners or values.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public abstract class DrawerMenuBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Only the views are held; the root view passed to the constructor is kept by the base class,
   * not in a field here.
   */
  public final DrawerLayout drawerLayout;

  public final NavigationView navigationView;

  public final ImageView menuIcon;

  public final ImageView avatarIcon;

  public final ImageView closeIcon;

  public final ImageView arrowIcon;

  public final RelativeLayout homeRow;

  public final RelativeLayout settingsRow;

  public final RelativeLayout shareRow;

  public final RelativeLayout feedbackRow;

  public final RelativeLayout aboutRow;

  public final RelativeLayout rateRow;

  public final ImageView vipIcon;

  public final TextView titleText;

  public final RelativeLayout bannerRow;

  public final RelativeLayout footerRow;

  public final View divider1;

  public final TextView versionText;

  public final RelativeLayout logoutRow;

  public final View divider2;

  public final TextView emailText;

  public final RelativeLayout supportRow;

  public final View divider3;

  public final TextView phoneText;

  public final ImageView qrIcon;

  public final TextView statusText;

  /**
   * Takes twenty-six views in a fixed positional order matching the field order; many share a type
   * (RelativeLayout, ImageView, TextView, View), so two swapped arguments of the same type still
   * compile and leave a field pointing at the wrong view.
   */
  public DrawerMenuBinding(Object _bindingComponent, View _root, DrawerLayout drawerLayout,
      NavigationView navigationView,
      ImageView menuIcon, ImageView avatarIcon, ImageView closeIcon, ImageView arrowIcon,
      RelativeLayout homeRow, RelativeLayout settingsRow, RelativeLayout shareRow,
      RelativeLayout feedbackRow, RelativeLayout aboutRow, RelativeLayout rateRow,
      ImageView vipIcon, TextView titleText, RelativeLayout bannerRow, RelativeLayout footerRow,
      View divider1, TextView versionText, RelativeLayout logoutRow, View divider2,
      TextView emailText, RelativeLayout supportRow, View divider3, TextView phoneText,
      ImageView qrIcon, TextView statusText) {
    // The base class is set up with the root, the count 0 and the binding component before any
    // field is assigned; the title-bar-holding bindings in this package pass 1 here instead.
    super(_root, 0, _bindingComponent);
    this.drawerLayout = drawerLayout;
    this.navigationView = navigationView;
    this.menuIcon = menuIcon;
    this.avatarIcon = avatarIcon;
    this.closeIcon = closeIcon;
    this.arrowIcon = arrowIcon;
    this.homeRow = homeRow;
    this.settingsRow = settingsRow;
    this.shareRow = shareRow;
    this.feedbackRow = feedbackRow;
    this.aboutRow = aboutRow;
    this.rateRow = rateRow;
    this.vipIcon = vipIcon;
    this.titleText = titleText;
    this.bannerRow = bannerRow;
    this.footerRow = footerRow;
    this.divider1 = divider1;
    this.versionText = versionText;
    this.logoutRow = logoutRow;
    this.divider2 = divider2;
    this.emailText = emailText;
    this.supportRow = supportRow;
    this.divider3 = divider3;
    this.phoneText = phoneText;
    this.qrIcon = qrIcon;
    this.statusText = statusText;
  }
}
