/*
 * Shows the activity_mjabf layout through BaseActivity; both setup hooks are empty, so nothing is
 * bound or loaded here.
 */
package brisaro.grew.subflowervpn.ui;

import brisaro.grew.subflowervpn.R;

import app.activity.BaseActivity;

public final class MjabfActivity extends BaseActivity {
    public MjabfActivity() {
        super(R.layout.activity_mjabf);
    }

    @Override
    public final void setUpViews() {

    }

    @Override
    public final void initData() {

    }
}
