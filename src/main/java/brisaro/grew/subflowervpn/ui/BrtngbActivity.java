/*
 * Settings screen that mirrors the enabled flag of the running SubflowerService as a switch image.
 * initData copies service.enabled into this activity's field and shows switch_k when it is true
 * and switch_g when it is false. If no instance exists, the image keeps its layout default and
 * enabled stays false. The row and the back icon get BrtngbClickListener with codes 0 and 1.
 */
package brisaro.grew.subflowervpn.ui;

import android.graphics.drawable.Drawable;

import app.activity.BaseActivity;

import app.databinding.AvatarRowBinding;

import app.ui.BrtngbClickListener;

import brisaro.grew.subflowervpn.R;
import brisaro.grew.subflowervpn.qinasge.SubflowerService;

public final class BrtngbActivity extends BaseActivity {

    public static final int DEFAULT_MODE = 0;

    public boolean enabled;

    /**
     * Left empty because all view wiring happens in initData.
     */
    @Override
    public final void setUpViews() {

    }

    @Override
    public final void initData() {
        ((AvatarRowBinding) getBinding()).titlebar.titleText.setText("SETTING");
        // A null instance skips the flag copy and the image update, but the listeners below are
        // still attached.
        SubflowerService service = SubflowerService.instance;
        if (service != null) {
            Drawable imageDrawable;
            enabled = service.enabled;
            if (enabled) {
                imageDrawable = getResources().getDrawable(R.drawable.switch_k);
                ((AvatarRowBinding) getBinding()).avatarImage.setImageDrawable(imageDrawable);
            } else {
                imageDrawable = getResources().getDrawable(R.drawable.switch_g);
                ((AvatarRowBinding) getBinding()).avatarImage.setImageDrawable(imageDrawable);
            }
        }
        ((AvatarRowBinding) getBinding()).avatarRow.setOnClickListener(new BrtngbClickListener(this, 0));
        ((AvatarRowBinding) getBinding()).titlebar.backIcon.setOnClickListener(new BrtngbClickListener(this, 1));
    }

    public BrtngbActivity() {
        super(R.layout.activity_brtngb);
    }
}
