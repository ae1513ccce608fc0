/*
 * Handles two kinds of taps on the Brtngb screen, picked by the action code given at construction.
 * Code 0 flips the running service's enabled flag and swaps the switch image to match. Any other
 * code closes the activity. After a toggle succeeds, the activity's enabled field and the
 * service's flag hold the same value.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import app.databinding.AvatarRowBinding;

import brisaro.grew.subflowervpn.R;
import brisaro.grew.subflowervpn.qinasge.SubflowerService;
import brisaro.grew.subflowervpn.ui.BrtngbActivity;

public final class BrtngbClickListener implements View.OnClickListener {
    public final int action;
    public final BrtngbActivity activity;

    /**
     * The target state comes from the activity's flag, not the service's, so the two must start
     * out the same. Any exception is swallowed. Because activity.enabled is assigned last, a throw
     * before that line leaves the activity's flag unchanged for the next tap.
     */
    private final void onSwitchClick() {
        ImageView imageView;
        boolean enable = !this.activity.enabled;
        try {
            // The switch only changes while the service is running
            SubflowerService service = SubflowerService.instance;
            if (service != null) {
                if (enable) {
                    service.enabled = true;
                    imageView = ((AvatarRowBinding) this.activity.getBinding()).avatarImage;
                    imageView.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.switch_k));
                } else {
                    service.enabled = false;
                    imageView = ((AvatarRowBinding) this.activity.getBinding()).avatarImage;
                    imageView.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.switch_g));
                }
                this.activity.enabled = enable;
            }
        }
        catch (Exception ignored) {
        }
    }

    private final void onBackClick() {
        this.activity.finish();
    }

    @Override
    public final void onClick(View view) {
        // Only action 0 toggles; every other value, not just 1, finishes the activity.
        switch (this.action) {
            case 0: {
                onSwitchClick();
                break;
            }
            default: {
                onBackClick();
            }
        }
    }

    public BrtngbClickListener(BrtngbActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
