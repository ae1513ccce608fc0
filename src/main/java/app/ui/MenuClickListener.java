/*
 * Dispatches clicks for GulqjeActivity's views, with the index given at construction picking one
 * of ten actions. Indexes 0 to 3 open the drawer, open BvxjpaActivity, share text through a
 * chooser or open YrcwufActivity. Each of these shows a "connecting..." toast instead while
 * connectionState is 1. Index 4 calls connectVpn with no check. Indexes 5 to 8 and the default
 * show a confirm popup when connectionState is not 0. When it is 0, they switch tabs or open
 * DfscrzActivity, while index 5 does nothing.
 */
package app.ui;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.lxj.xpopup.XPopup;

import app.databinding.DrawerMenuBinding;
import app.popup.PopupCancelListener;
import kotlin.jvm.internal.Intrinsics;
import brisaro.grew.subflowervpn.R;
import brisaro.grew.subflowervpn.ui.BvxjpaActivity;
import brisaro.grew.subflowervpn.ui.DfscrzActivity;
import brisaro.grew.subflowervpn.ui.GulqjeActivity;
import brisaro.grew.subflowervpn.ui.YrcwufActivity;

public final class MenuClickListener implements View.OnClickListener {
    /**
     * Values 0 to 8 have their own case; any other value, including a negative one, runs the
     * default branch.
     */
    public final int index;
    public final GulqjeActivity activity;

    public MenuClickListener(final GulqjeActivity activity, final int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0: {
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Only state 1 is blocked here; cases 0 to 3 share this test, while cases 5 onward
                // test against 0 instead.
                if (this.activity.connectionState != 1) {
                    final DrawerLayout drawerLayout = ((DrawerMenuBinding) this.activity.getBinding()).drawerLayout;
                    // openDrawer throws rather than doing nothing, so a layout with no start
                    // drawer makes this click crash.
                    drawerLayout.openDrawer(Gravity.START);
                    break;
                } else {
                    Toast.makeText(this.activity, "connecting...", Toast.LENGTH_SHORT).show();
                    break;
                }
            }
            case 1: {
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                if (this.activity.connectionState != 1) {
                    this.activity.startActivity(new Intent(this.activity, BvxjpaActivity.class));
                    break;
                } else {
                    Toast.makeText(this.activity, "connecting...", Toast.LENGTH_SHORT).show();
                    break;
                }
            }
            case 2: {
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                if (this.activity.connectionState != 1) {
                    try {
                        final Intent shareIntent = new Intent();
                        shareIntent.setAction("android.intent.action.SEND");
                        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The text is the share_content resource followed directly by the package
                        // name, with no separator added, e.g. "Get it: " plus "com.example.app"
                        // gives "Get it: com.example.app".
                        String shareText = this.activity.getResources().getString(R.string.share_content) + this.activity.getPackageName();
                        shareIntent.putExtra("android.intent.extra.TEXT", shareText);
                        shareIntent.setType("text/plain");
                        // The chooser gets an empty title; any exception from building or starting
                        // it is swallowed, so the click then has no visible effect.
                        final Intent target = Intent.createChooser(shareIntent, "");
                        this.activity.startActivity(target);
                    } catch (Exception ignored) {
                    }
                    break;
                } else {
                    Toast.makeText(this.activity, "connecting...", Toast.LENGTH_SHORT).show();
                    break;
                }
            }
            case 3: {
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                if (this.activity.connectionState != 1) {
                    this.activity.startActivity(new Intent(this.activity, YrcwufActivity.class));
                    break;
                } else {
                    Toast.makeText(this.activity, "connecting...", Toast.LENGTH_SHORT).show();
                    break;
                }
            }
            case 4: {
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // No connectionState check happens here, so connectVpn receives every click,
                // including those made while connecting.
                this.activity.connectVpn();
                break;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                if (this.activity.connectionState != 0) {
                    // The popup is kept in loadingPopup, with TimeoutConfirmListener index 2 on
                    // confirm and PopupCancelListener(29) on cancel; with state 0 the case reaches
                    // its break with no action.
                    this.activity.loadingPopup = new XPopup.Builder(this.activity).isDarkTheme(true).asConfirm(null, this.activity.getResources().getString(R.string.popup_content), new TimeoutConfirmListener(this.activity, 2),
                            new PopupCancelListener(29)
                    ).show();
                    break;
                }
                break;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                if (this.activity.connectionState != 0) {
                    // Cases 6, 7 and 8 differ only in the tab number 0, 1 or 2. They call
                    // showConfirmPopup when the state is not 0 and applyTabStyle directly when
                    // it is 0.
                    this.activity.showConfirmPopup(0);
                    break;
                } else {
                    this.activity.applyTabStyle(0);
                    break;
                }
            }
            case 7: {
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                if (this.activity.connectionState != 0) {
                    this.activity.showConfirmPopup(1);
                    break;
                } else {
                    this.activity.applyTabStyle(1);
                    break;
                }
            }
            case 8: {
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                if (this.activity.connectionState != 0) {
                    this.activity.showConfirmPopup(2);
                    break;
                } else {
                    this.activity.applyTabStyle(2);
                    break;
                }
            }
            default: {
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                if (this.activity.connectionState != 0) {
                    // The default case stores its popup in optionsPopup rather than loadingPopup
                    // and pairs TimeoutConfirmListener index 1 with PopupCancelListener(28), so
                    // the two popups are tracked in separate fields.
                    this.activity.optionsPopup = new XPopup.Builder(this.activity).isDarkTheme(true).asConfirm(null, this.activity.getResources().getString(R.string.popup_content), new TimeoutConfirmListener(this.activity, 1),
                            new PopupCancelListener(28)
                    ).show();
                    break;
                } else {
                    // With state 0 no confirmation is asked, and DfscrzActivity opens at once.
                    this.activity.startActivity(new Intent(this.activity, DfscrzActivity.class));
                    break;
                }
            }
        }
    }
}
