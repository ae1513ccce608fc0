package app.ui;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import java.net.URLDecoder;

import brisaro.grew.subflowervpn.SubflowerApp;

import app.json.JsonUtils;

import brisaro.grew.subflowervpn.bean.UnakjBean;

import app.request.StatReporter;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads the install referrer once the service connects and forwards the data and nonce it carries.
 */
public final class ReferrerStateListener implements InstallReferrerStateListener {
    public final InstallReferrerClient client;

    @Override // com.android.installreferrer.api.InstallReferrerStateListener
    public final void onInstallReferrerServiceDisconnected() {
    }

    public ReferrerStateListener(InstallReferrerClient referrerClient) {
        this.client = referrerClient;
    }

    @Override // com.android.installreferrer.api.InstallReferrerStateListener
    public final void onInstallReferrerSetupFinished(int i) {
        // Only response code 0, the OK result, is handled. Every other code is ignored.
        if (i != 0) {
            return;
        }
        try {
            String string = this.client.getInstallReferrer().getInstallReferrer();
            Intrinsics.checkNotNullExpressionValue(string, "referrer");
            // Stored, so the referrer is asked for on the first launch only.
            SubflowerApp.store.put(string, "httpReferrer");
            if (StringsKt.contains(string, "utm_content", false)) {
                String decode = URLDecoder.decode(string, "UTF-8");
                Intrinsics.checkNotNullExpressionValue(decode, "keyWord");
                // Splits at "utm_content=", and everything after those 12 characters is parsed as
                // JSON. For "a=b&utm_content={..}", the prefix is "a=b&" and the JSON starts at
                // index 4 + 12 = 16.
                String substring = decode.substring(0, StringsKt.indexOf(decode, "utm_content=", 0, false));
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                String substring2 = decode.substring(substring.length() + 12);
                Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String).substring(startIndex)");
                Object parsed = JsonUtils.fromJson(substring2, UnakjBean.class);
                Intrinsics.checkNotNullExpressionValue(parsed, "fromJson(str2, UnakjBean::class.java)");
                UnakjBean unakjBean = (UnakjBean) parsed;
                // A report is sent only when the source object is present. Its data and nonce are
                // URL-decoded a second time.
                if (unakjBean.getSource() != null) {
                    UnakjBean.SourceDTO source = unakjBean.getSource();
                    if (source != null) {
                        String decode2 = URLDecoder.decode(source.getData(), "UTF-8");
                        String decode3 = URLDecoder.decode(source.getNonce(), "UTF-8");
                        Intrinsics.checkNotNullExpressionValue(decode2, "data");
                        Intrinsics.checkNotNullExpressionValue(decode3, "nonce");
                        StatReporter.sendReport(decode2, decode3);
                    }
                }
            }
        } catch (Exception unused) {
        } finally {
            // Read once, so the connection to the referrer service is released.
            this.client.endConnection();
        }
    }
}
