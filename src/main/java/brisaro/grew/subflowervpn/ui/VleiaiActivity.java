/*
 * Screen inflated from activity_vleiai that titles its bar "SUGGEST" once data is set up. It hands
 * its back icon and three form controls to the same ActivityClickListener type, each with its own
 * index from 0 to 3.
 */
package brisaro.grew.subflowervpn.ui;

import brisaro.grew.subflowervpn.R;

import app.databinding.LoginFormBinding;

import app.activity.BaseActivity;

import app.ui.ActivityClickListener;

public final class VleiaiActivity extends BaseActivity {
    public VleiaiActivity() {
        super(R.layout.activity_vleiai);
    }

    @Override
    public final void setUpViews() {
    }

    /**
     * setUpViews prepares nothing, so all view wiring happens here.
     */
    @Override
    public final void initData() {

        ((LoginFormBinding) getBinding()).titlebar.titleText.setText("SUGGEST");

        ((LoginFormBinding) getBinding()).titlebar.backIcon.setOnClickListener(new ActivityClickListener(this, 0));
        ((LoginFormBinding) getBinding()).usernameRow.setOnClickListener(new ActivityClickListener(this, 1));

        ((LoginFormBinding) getBinding()).passwordRow.setOnClickListener(new ActivityClickListener(this, 2));
        ((LoginFormBinding) getBinding()).loginButton.setOnClickListener(new ActivityClickListener(this, 3));
    }
}
