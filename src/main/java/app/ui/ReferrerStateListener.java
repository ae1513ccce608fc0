/*
 * Reads the install referrer once the service connection is set up and keeps the raw string in app
 * storage. If the referrer carries a utm_content parameter, it parses the JSON after that
 * parameter and passes the decoded data and nonce of its source to StatReporter. Any failure in
 * that chain is swallowed. After a successful setup, the client connection is ended whatever the
 * outcome.
 */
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

public final class ReferrerStateListener implements InstallReferrerStateListener {
    public final InstallReferrerClient client;

    @Override // com.android.installreferrer.api.InstallReferrerStateListener
    public final void onInstallReferrerServiceDisconnected() {
    }

    public ReferrerStateListener(InstallReferrerClient referrerClient) {
        this.client = referrerClient;
    }

    @Override // com.android.installreferrer.api.InstallReferrerStateListener
    public final void onInstallReferrerSetupFinished(int responseCode) {
        // 0 is the OK response of the install referrer library. Any other code returns without
        // reading the referrer or ending the connection.
        if (responseCode != 0) {
            return;
        }
        try {
            String referrer = this.client.getInstallReferrer().getInstallReferrer();
            Intrinsics.checkNotNullExpressionValue(referrer, "referrer");
            // Stored, so the referrer is asked for on the first launch only.
            SubflowerApp.store.put(referrer, "httpReferrer");
            if (StringsKt.contains(referrer, "utm_content", false)) {
                String decoded = URLDecoder.decode(referrer, "UTF-8");
                // If the text has utm_content but not utm_content=, indexOf gives -1, substring
                // throws and the catch absorbs it.
                String prefix = decoded.substring(0, StringsKt.indexOf(decoded, "utm_content=", 0, false));
                // 12 is the length of utm_content=. For a=b&utm_content={...}, the prefix a=b& has
                // length 4, so the JSON starts at index 16.
                String json = decoded.substring(prefix.length() + 12);
                Object parsed = JsonUtils.fromJson(json, UnakjBean.class);
                Intrinsics.checkNotNullExpressionValue(parsed, "fromJson(str2, UnakjBean::class.java)");
                UnakjBean unakjBean = (UnakjBean) parsed;
                if (unakjBean.getSource() != null) {
                    UnakjBean.SourceDTO source = unakjBean.getSource();
                    if (source != null) {
                        // The source fields are decoded again, on top of the decode of the whole
                        // string above.
                        String data = URLDecoder.decode(source.getData(), "UTF-8");
                        String nonce = URLDecoder.decode(source.getNonce(), "UTF-8");
                        StatReporter.sendReport(data, nonce);
                    }
                }
            }
        } catch (Exception ignored) {
        } finally {
            // Read once, so the connection to the referrer service is released.
            this.client.endConnection();
        }
    }
}
