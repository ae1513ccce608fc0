/*
 * Shows a fixed privacy text under a title bar. The constructor hands the layout id to
 * BaseActivity. setUpViews attaches a NavClickListener, built with this activity and code 0, to
 * the back icon. initData sets the title to "PRIVACY" and puts privacyText into the content view.
 * Both methods cast getBinding() to TitlebarBaseBinding. They therefore rely on the binding for
 * activity_bdiwwp exposing titlebar and contentText.
 */
package brisaro.grew.subflowervpn.ui;

import app.activity.BaseActivity;

import app.databinding.TitlebarBaseBinding;

import app.ui.NavClickListener;

import brisaro.grew.subflowervpn.R;

public final class BdiwwpActivity extends BaseActivity {

    /**
     * Plain text shown exactly as written; embedded \n characters make the paragraph breaks, and
     * the leading spaces indent each paragraph. Editing it changes only what the screen displays.
     */
    public final String privacyText = "Privacy agreement\n" +
            "\n" +
            "  You are very welcome to visit \"Sunflower VPN\" (hereinafter referred to as this application). In order to allow you to use the services and information of this application with peace of mind, we hereby explain to you the privacy protection policy of this application to protect your rights, please You read the following carefully:\n" +
            "\n" +
            "\n" +
            "1. The scope of application of the privacy protection policy\n" +
            "\n" +
            "  The content of the privacy protection policy, including how this application handles the personal identification data collected when you use the application service. The privacy protection policy does not apply to related connected applications other than this application, nor does it apply to personnel who are not entrusted or participated in the management of this application.\n" +
            "\n" +
            "2. Methods of collecting, processing and using personal data\n" +
            "\n" +
            "  Our company is committed to protecting and respecting your privacy. Our primary policy is to collect as little user information as possible to ensure a private and anonymous user experience when using the service. What information do we collect:\n" +
            "\n" +
            "1. Personal information:\n" +
            "\n" +
            "  We will not collect any personal information about you. \"Personal information\" refers to personally identifiable information, such as your name, email address, physical address, calendar entries, contact entries, files, photos, etc.\n" +
            "\n" +
            "2. Non-personal information:\n" +
            "\n" +
            "  We collect non-personal information about your use of our apps and aggregated information about app usage. \"Non-personal information\" refers to information of an anonymous nature, such as the type of mobile device you use, the unique device ID of your mobile device, the IP address of your mobile device, your mobile operating system, the list of system applications, and the currently installed The application, and information about how you use the application.\n" +
            "3. Location service:\n" +
            "\n" +
            "  We will not request, collect or access your location information.\n" +
            "\n" +
            "4. Security:\n" +
            "\n" +
            "  We are very concerned about protecting the confidentiality of your information. We do not collect personal information. We adopt administrative, physical and electronic measures designed to protect your non-personal information from unauthorized access and use.\n" +
            "\n" +
            "5. Notice:\n" +
            "\n" +
            "  We will not store or retain any personal information that can be used to identify you (the end user) unless specifically stated in the application (for example, the email address used for account registration). No end-user-specific data will be shared or sold to third parties. We are not interested in accommodating and storing users' personal information or data. We will not track your browsing history.\n" +
            "\n";

    public BdiwwpActivity() {
        // The layout id chosen here must match the binding type that the casts below expect, or
        // getBinding() casts will fail at run time.
        super(R.layout.activity_bdiwwp);
    }

    /**
     * The back icon gets a NavClickListener with code 0; the FAQ screen builds the same listener
     * class with 1.
     */
    @Override
    public final void setUpViews() {
        ((TitlebarBaseBinding) getBinding()).titlebar.backIcon.setOnClickListener(new NavClickListener(this, 0));
    }

    @Override
    public final void initData() {
        ((TitlebarBaseBinding) getBinding()).titlebar.titleText.setText("PRIVACY");
        ((TitlebarBaseBinding) getBinding()).contentText.setText(privacyText);
    }
}
