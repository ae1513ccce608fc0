/*
 * Routes taps on the Lzuvnv consent screen by an action code fixed at construction. Code 0 closes
 * the screen. Code 1 shows the container and hides the row. Codes 2 and 3 do the reverse and fill
 * the label with the privacy-policy or service-agreement text. Any other code handles agreeing: it
 * stores acceptance and moves on to PfhbawActivity, or shows a confirm popup if the activity's
 * privacyAccepted flag is false.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.databinding.ButtonRowBinding;
import prefs.PrefsHolder;

import brisaro.grew.subflowervpn.ui.LzuvnvActivity;
import brisaro.grew.subflowervpn.ui.PfhbawActivity;

public final class LzuvnvClickHandler implements View.OnClickListener {
    public final int action;
    public final LzuvnvActivity activity;

    private final void onCloseClick() {
        this.activity.finish();
    }

    /**
     * The container and the row are switched together, so exactly one of the two panes is visible
     * after each of these three methods.
     */
    private final void showContainer() {
        ((ButtonRowBinding) this.activity.getBinding()).container.setVisibility(View.VISIBLE);
        ((ButtonRowBinding) this.activity.getBinding()).row.setVisibility(View.GONE);
    }

    private final void showPrivacyPolicy() {
        ((ButtonRowBinding) this.activity.getBinding()).container.setVisibility(View.GONE);
        ((ButtonRowBinding) this.activity.getBinding()).row.setVisibility(View.VISIBLE);
        ((ButtonRowBinding) this.activity.getBinding()).labelText.setText(this.activity.privacyPolicyText);
    }

    private final void showServiceAgreement() {
        ((ButtonRowBinding) this.activity.getBinding()).container.setVisibility(View.GONE);
        ((ButtonRowBinding) this.activity.getBinding()).row.setVisibility(View.VISIBLE);
        ((ButtonRowBinding) this.activity.getBinding()).labelText.setText(this.activity.serviceAgreementText);
    }

    private final void onAgreeClick() {
        if (this.activity.privacyAccepted) {
            // Remember the acceptance so this screen is skipped next time
            PrefsHolder.getInstance("").preferences.edit().putBoolean("Lzuvnv", true).apply();
            Intent intent = new Intent(this.activity, PfhbawActivity.class);
            this.activity.startActivity(intent);
            // Calling finish() after startActivity takes this screen off the back stack, so Back
            // from PfhbawActivity does not return here.
            this.activity.finish();
        } else {
            this.activity.showConfirmPopup();
        }
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                onCloseClick();
                break;
            }
            case 1: {
                showContainer();
                break;
            }
            case 2: {
                showPrivacyPolicy();
                break;
            }
            case 3: {
                showServiceAgreement();
                break;
            }
            // Any code outside 0 to 3 falls through to the agree handling.
            default: {
                onAgreeClick();
            }
        }
    }

    public LzuvnvClickHandler(LzuvnvActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
