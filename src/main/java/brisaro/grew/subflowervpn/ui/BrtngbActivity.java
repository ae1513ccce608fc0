package brisaro.grew.subflowervpn.ui;

import android.graphics.drawable.Drawable;

import app.activity.BaseActivity;

import databinding.ActivityBrtngbBinding;

import listeners.SettingClickListener;

import brisaro.grew.subflowervpn.R;
import brisaro.grew.subflowervpn.qinasge.SubflowerService;

public final class BrtngbActivity extends BaseActivity {

    public static final int DEFAULT_MODE = 0;

    public boolean enabled;

    /**
     * This is empty because all wiring for this screen happens in initData.
     */
    @Override
    public final void setUpViews() {

    }

    @Override
    public final void initData() {
        ((ActivityBrtngbBinding) getBinding()).asStatusBar.titleText.setText("SETTING");
        // When instance is null, the switch keeps the image from the layout and enabled stays
        // false.
        SubflowerService service = SubflowerService.instance;
        if (service != null) {
            Drawable imageDrawable;
            // The service flag is copied once per initData call and is not refreshed if the
            // service changes later.
            enabled = service.enabled;
            if (enabled) {
                // switch_k is used when the service reports enabled, and switch_g otherwise.
                imageDrawable = getResources().getDrawable(R.drawable.switch_k);
                ((ActivityBrtngbBinding) getBinding()).switchImage.setImageDrawable(imageDrawable);
            } else {
                imageDrawable = getResources().getDrawable(R.drawable.switch_g);
                ((ActivityBrtngbBinding) getBinding()).switchImage.setImageDrawable(imageDrawable);
            }
        }
        ((ActivityBrtngbBinding) getBinding()).aboutUs.setOnClickListener(new SettingClickListener(this, 0));
        ((ActivityBrtngbBinding) getBinding()).asStatusBar.titleImage.setOnClickListener(new SettingClickListener(this, 1));
    }

    public BrtngbActivity() {
        super(R.layout.activity_brtngb);
    }
}
