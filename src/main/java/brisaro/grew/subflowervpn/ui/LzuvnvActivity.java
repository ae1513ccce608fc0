/*
 * Entry gate: setUpViews forwards to PfhbawActivity when the stored prefs hold the "Lzuvnv" key,
 * starts an install-referrer query while no "httpReferrer" entry exists, then underlines two text
 * views and gives five views click handlers that share one handler class keyed by index. initData
 * shows a loading popup and queues one Volley request to NodeSource.ipUrl, whose success and
 * failure both go to LoadingDialogListener instances bound to this activity. showConfirmPopup
 * opens a confirm dialog with the same kind of listener and will not stack a second copy while one
 * is on screen. The two agreement texts are held as final string fields.
 */
package brisaro.grew.subflowervpn.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.mmkv.MMKV;

import com.android.installreferrer.api.InstallReferrerClient;

import prefs.PrefsHolder;

import brisaro.grew.subflowervpn.R;
import brisaro.grew.subflowervpn.SubflowerApp;

import kvstore.KvStore;

import app.activity.BaseActivity;

import appcontext.ContextHolder;

import app.databinding.ButtonRowBinding;

import nodes.NodeSource;

import app.ui.LoadingDialogListener;
import app.ui.LzuvnvClickHandler;
import callbacks.LzuvnvRequest;
import app.ui.ReferrerStateListener;

/**
 * Entry screen that shows the agreement links and checks the region at NodeSource.ipUrl. When the
 * prefs entries already hold "Lzuvnv", it forwards straight to PfhbawActivity.
 */
public final class LzuvnvActivity extends BaseActivity {
    /**
     * Replaced on each initData call; an earlier popup held here is not dismissed by that
     * replacement, only dropped from this field.
     */
    public BasePopupView loadingPopup;
    /**
     * Null until the first showConfirmPopup call, which reads it to decide whether a new dialog
     * has to be built.
     */
    public BasePopupView confirmPopup;
    public boolean privacyAccepted;

    /**
     * Plain text whose line breaks are literal \n characters, with blank lines between paragraphs;
     * it carries no markup, so a view keeps the breaks only if it renders multi-line text.
     */
    public final String privacyPolicyText = "Privacy agreement\n" +
            "\n" +
            "  You are very welcome to visit \"Lumen Relay\" (hereinafter referred to as this application). In order to allow you to use the services and information of this application with peace of mind, we hereby explain to you the privacy protection policy of this application to protect your rights, please You read the following carefully:\n" +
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
    public final String serviceAgreementText = "Lumen Relay Service Agreement\n        \n"
            + "Effective date of the latest version: 2022-11-2" + "\n\n"
            + "Definition and Explanation" + "\n\n"
            + "The \"Lumen Relay Service Agreement\" (hereinafter referred to as \"this Agreement\") is an agreement between the user (hereinafter referred to as the \"user\" or you) and Lumen Relay, and Lumen Relay will provide you with services in accordance with the content of this agreement.\u00a0Please be sure to carefully read and fully understand the contents of the terms. If you do not agree with any of the terms in this agreement or the subsequent modification of the terms of the agreement, please do not use Lumen Relay and related services.\u00a0Your use will be deemed your full acceptance of all the terms of this agreement.\u00a0If you are a minor, please read and judge whether you agree to this agreement accompanied by your legal guardian, paying special attention to the terms of use for minors.\u00a0The minor's exercise and performance of the rights and obligations under this agreement shall be deemed to have been recognized by the guardian." + "\n\n"
            + "Lumen Relay provides you with services including but not limited to the following:" + "\n\n"
            + "Lumen Relay platform: Lumen Relay website https://play.google.com/store/apps/details?id=com.example.lumenrelay and client;" + "\n\n"
            + "Servers, network storage space directly owned or operated by Lumen Relay;" + "\n\n"
            + "Various value-added services provided by Lumen Relay to you;" + "\n\n"
            + "Other technologies and/or services provided by Lumen Relay to you." + "\n\n"
            + "intellectual property" + "\n\n"
            + "The content on Lumen Relay and related services, including but not limited to works, pictures, files, information, materials, website structure, arrangement of website screens, and web design, are legally owned by Lumen Relay or its affiliates, including but not limited to trademark rights. , patents, copyrights, trade secrets, etc." + "\n\n"
            + "Without the written consent of Lumen Relay or its affiliates, please do not apply, modify, decompile, copy, publicly disseminate, change, distribute, publish or publicly publish the content of Lumen Relay and its services." + "\n\n"
            + "Unless you have agreed otherwise in writing with Lumen Relay, nothing in these Terms of Service grants you a right to use any of Lumen Relay's trade names, trademarks, service marks, logos, domain names and other distinctive brand features." + "\n\n"
            + "It is your obligation to respect intellectual property rights, and if you violate it, you will be liable for damages." + "\n\n"
            + "privacy protection" + "\n\n"
            + "Lumen Relay fully respects the protection of users' personal information. Lumen Relay's privacy policy describes how Lumen Relay handles your personal information when you use Lumen Relay and related services.\u00a0By using Lumen Relay and related services, you agree that Lumen Relay can process the corresponding information in accordance with the Privacy Policy." + "\n\n"
            + "User Code of Conduct" + "\n\n"
            + "In the process of using Lumen Relay and related services, the following laws and regulations should be observed:" + "\n\n"
            + "Law of the People's Republic of China on Guarding State Secrets" + "\n\n"
            + "\"Copyright Law of the People's Republic of China\"" + "\n\n"
            + "\"Regulations of the People's Republic of China on the Security Protection of Computer Information Systems\"" + "\n\n"
            + "\"Computer Software Protection Regulations\"" + "\n\n"
            + "\"Regulations on the Administration of Internet Electronic Bulletin Services\"" + "\n\n"
            + "\"Regulations on the Protection of the Right of Information Network Communication\"" + "\n\n"
            + "Cybersecurity Law of the People's Republic of China" + "\n\n"
            + "Other laws and regulations related to computer and Internet regulations." + "\n\n"
            + "In any case, once Lumen Relay reasonably believes that the user's behavior may violate the above laws and regulations, it may terminate the service to the user at any time without prior notice." + "\n\n"
            + "Users are prohibited from:" + "\n\n"
            + "endanger minors in any way;" + "\n\n"
            + "Impersonate any person or institution, or falsely or falsely claim to be affiliated with any person or institution;" + "\n\n"
            + "Interfere with or disrupt Lumen Relay and related services or servers and networks connected to Lumen Relay and services, or fail to comply with the provisions of this Agreement;" + "\n\n"
            + "Intentionally or unintentionally violate any relevant Chinese laws, regulations, rules, ordinances and other norms with legal effect;" + "\n\n"
            + "Without the prior express written permission of Lumen Relay, in any way (including but not limited to any automatic programs, scripts, software such as robot software, spider software, crawler software, etc.) and for any reason, or entrust others, assist others to obtain the services, content, data;" + "\n\n"
            + "Disclaimer" + "\n\n"
            + "We are exempt from liability if we cannot provide services normally due to the following reasons:" + "\n\n"
            + "downtime of our systems for maintenance or upgrades;" + "\n\n"
            + "Due to force majeure such as typhoon, earthquake, flood, lightning or terrorist attack;" + "\n\n"
            + "Your equipment hardware and software, communication lines, and power supply lines are faulty;" + "\n\n"
            + "Due to your improper operation or use of our services in ways not authorized or approved by us;" + "\n\n"
            + "Due to viruses, Trojan horses, malicious program attacks, network congestion, system instability, system or equipment failures, communication failures, power failures, bank reasons, third-party service defects or government actions, etc." + "\n\n"
            + "Notwithstanding the provisions of the preceding paragraph, we will take reasonable actions to actively promote the service to return to normal." + "\n\n"
            + "In no event shall Lumen Relay be liable for any indirect, consequential, punitive, incidental, special or punitive damages, including lost profits suffered by you as a result of your use of Lumen Relay and related services.\u00a0Lumen Relay's entire liability to you, regardless of cause or behavior, will never exceed the fees (if any) you pay to Lumen Relay for the use of the Lumen Relay software and related services." + "\n\n"
            + "advertise" + "\n\n"
            + "For any property-related network information, account passwords, loans, advertisements or promotions, etc., users should be cautious and make their own judgments. Based on the aforementioned reasons, you will suffer loss of profits, business reputation, data or other tangible or intangible losses. NO LIABILITY FOR DIRECT, INDIRECT, INCIDENTAL, SPECIAL, CONSEQUENTIAL OR PUNITIVE LIABILITY." + "\n\n"
            + "Application and Jurisdiction of Law" + "\n\n"
            + "The validity, interpretation, modification, execution and dispute resolution of this Agreement shall be governed by the laws of the People's Republic of China.\u00a0Disputes arising from your use of our services and related to our platform services shall be resolved by us through negotiation with you.\u00a0If the negotiation fails, either party may file a lawsuit with the people's court where the defendant is located." + "\n\n"
            + "CHANGES, INTERRUPTIONS AND TERMINATION OF SERVICES" + "\n\n"
            + "You understand and agree that Lumen Relay may change the service content or interrupt, suspend or terminate the service based on the adjustment of its business strategy." + "\n\n"
            + "You understand and agree that in the event of a merger, division, acquisition, or asset transfer of Lumen Relay, Lumen Relay may transfer relevant assets under this service to a third party; Lumen Relay may also, after unilaterally notify you, transfer part or all of the services and corresponding services under this agreement to a third party. The transfer of rights and obligations is operated or performed by a third party." + "\n\n"
            + "You understand and agree that if you violate the provisions of relevant laws and regulations, this agreement and other relevant provisions of Lumen Relay, Lumen Relay has the right to unilaterally interrupt or terminate the provision of services to you without notice." + "\n\n"
            + "After Lumen Relay terminates its service to you, it has the right to delete or anonymize your personal information in accordance with the requirements of applicable laws, and also has the right to continue to save your other content and content on our platform in accordance with the period and method of laws and regulations. information." + "\n\n"
            + "You understand and agree that Lumen Relay operators need to regularly or irregularly maintain or repair the services provided or related equipment. If such situations cause service interruptions within a reasonable time, Lumen Relay operators do not need to take any responsibility for this. , but the Lumen Relay operator should notify in advance as much as possible." + "\n\n"
            + "advertise" + "\n\n"
            + "In the process of using Lumen Relay and related services, you fully understand and agree that: this service may include information, advertising or brand promotion services launched by Lumen Relay for individuals or enterprises, and you agree to display Lumen Relay and/or third parties in Lumen Relay and related services. Commercial advertisements, promotions or information (including commercial or non-commercial information) from suppliers and partners." + "\n\n"
            + "If you do not agree with any advertisement, you have the right to choose to close the advertisement or stop using Lumen Relay and related services." + "\n\n"
            + "Lumen Relay fulfills its advertising and promotion obligations in accordance with laws and regulations, and you should judge the authenticity and reliability of any advertisement or promotion information and be responsible for your own judgment.\u00a0Except as expressly provided by laws and regulations, the user shall be responsible for the purchase, transaction or damage or loss suffered by you due to the advertisement or promotional information, and Lumen Relay shall not be liable." + "\n\n"
            + "The manner, form, and scope of advertisements placed by Lumen Relay on the Services are subject to change without notice." + "\n\n"
            + "Terms of Use for Minors" + "\n\n"
            + "Lumen Relay takes the protection of minors very seriously.\u00a0If you are a minor, you should read this agreement under the guardian's supervision and guidance, and use Lumen Relay and related services after obtaining the guardian's consent." + "\n\n"
            + "Minor users understand that if you violate laws and regulations and the contents of this agreement, you and your guardian shall bear all legal responsibilities that may arise in accordance with laws and regulations." + "\n\n"
            + "Changes to Terms and Notices" + "\n\n"
            + "Lumen Relay has the right to modify the terms of this agreement when necessary, please check the relevant content regularly.\u00a0If the user continues to use the services involved in this agreement, it is deemed to agree to the modified content; if the user does not agree to the modified content, he shall terminate this agreement and stop using the relevant services." + "\n\n"
            + "contact us" + "\n\n"
            + "If you have any questions about this service agreement, you can contact us in the following ways." + "\n";

    /**
     * BaseActivity receives the layout resource here; each cast in setUpViews throws
     * ClassCastException if the object getBinding returns is not a ButtonRowBinding.
     */
    public LzuvnvActivity() {
        super(R.layout.activity_lzuvnv);
    }

    @Override
    public final void initData() {
        // Shown before the request is queued, so it stays on screen while the answer is pending;
        // nothing in this method dismisses it.
        loadingPopup = new XPopup.Builder(this).asLoading("loading...").show();
        // A new queue is built on the application context, so the queue does not hold this
        // activity. Each call to initData creates and starts another queue, which stops once its
        // request is done.
        RequestQueue requestQueue = Volley.newRequestQueue(ContextHolder.applicationContext());
        // Only one request is added to this queue, so the first finished callback belongs to that
        // request, and stopping there leaves no queue threads running for it.
        requestQueue.addRequestFinishedListener(finished -> requestQueue.stop());
        // Two separate LoadingDialogListener objects, each bound to this activity, serve as the
        // success and the error callback, so either outcome of the request reaches code holding
        // this activity through its own instance.
        final LoadingDialogListener listener = new LoadingDialogListener(this);
        LoadingDialogListener errorListener = new LoadingDialogListener(this);
        // NodeSource.ipUrl is a static field read at call time; the value it holds at that moment
        // is the one requested, even if it changes later.
        LzuvnvRequest request = new LzuvnvRequest(NodeSource.ipUrl, listener, errorListener);
        requestQueue.add(request);
    }

    @Override
    public final void setUpViews() {
        // Only the key's presence is checked, not its value, so any stored value under "Lzuvnv"
        // triggers the forward.
        if (PrefsHolder.getInstance("").preferences.contains("Lzuvnv")) {
            startActivity(new Intent(this, PfhbawActivity.class));
            // finish() only marks the activity to close and does not return from this method, so
            // the referrer check and view setup below still run on this instance after the
            // forward.
            finish();
        }

        // The install referrer is queried only while none has been stored yet
        final KvStore store = SubflowerApp.store;
        // Assigned exactly once in each branch; a null SubflowerApp.store sets it to false, so no
        // referrer query is started in that case.
        final boolean firstLaunch;
        if (store == null) {
            firstLaunch = false;
        }else {
            boolean hasReferrer = false;
            // If reading the key throws, hasReferrer stays false. A failed read therefore counts as
            // "no referrer stored", and the query below still starts.
            try {
                // If store.mmkv is null, the next line throws NullPointerException, which the
                // catch swallows; hasReferrer stays false and firstLaunch becomes true.
                MMKV kv = store.mmkv;
                hasReferrer = kv.containsKey("httpReferrer");
            } catch (Exception ignored) {
            }
            // Example: key present gives hasReferrer true and firstLaunch false, so no query; key
            // missing gives false, then true, so the referrer client connects below.
            firstLaunch = !hasReferrer;
        }
        if (firstLaunch) {
            // The client is built on this activity. startConnection returns at once and reports
            // the connection outcome later through referrerStateListener, which also holds this
            // same client.
            final InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(this).build();
            final ReferrerStateListener referrerStateListener = new ReferrerStateListener(referrerClient);
            referrerClient.startConnection(referrerStateListener);
        }

        ((ButtonRowBinding) getBinding()).valueText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ((ButtonRowBinding) getBinding()).valueText.getPaint().setAntiAlias(true);
        ((ButtonRowBinding) getBinding()).detailText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ((ButtonRowBinding) getBinding()).detailText.getPaint().setAntiAlias(true);
        ((ButtonRowBinding) getBinding()).container.setVisibility(View.VISIBLE);
        ((ButtonRowBinding) getBinding()).row.setVisibility(View.GONE);

        ((ButtonRowBinding) getBinding()).subtitleText.setOnClickListener(new LzuvnvClickHandler(this, 0));
        ((ButtonRowBinding) getBinding()).titleText.setOnClickListener(new LzuvnvClickHandler(this, 1));
        ((ButtonRowBinding) getBinding()).valueText.setOnClickListener(new LzuvnvClickHandler(this, 2));
        ((ButtonRowBinding) getBinding()).detailText.setOnClickListener(new LzuvnvClickHandler(this, 3));
        ((ButtonRowBinding) getBinding()).actionButton.setOnClickListener(new LzuvnvClickHandler(this, 4));
    }

    /**
     * Opens a confirm dialog with no title, the R.string.lzuvnv_cn text as its message, and a new
     * LoadingDialogListener bound to this activity as its listener.
     */
    public final void showConfirmPopup() {
        // Reduces to confirmPopup == null || !confirmPopup.isShow(): a new dialog is built when
        // none was ever made or the last one is no longer showing, and a call while one is on
        // screen does nothing, so repeated taps cannot stack dialogs.
        if (confirmPopup == null || (confirmPopup != null && !confirmPopup.isShow())) {
            confirmPopup = new XPopup.Builder(this).asConfirm(null, getResources().getString(R.string.lzuvnv_cn), new LoadingDialogListener(this)).show();
        }
    }

}
