// Stands in for the Play Store's install-referrer service (com.android.vending,
// GetInstallReferrerService), which is not here: install() puts a Play Store package into
// Robolectric's package manager and binds the service to a binder built on the app's
// referrer.service.InstallReferrerStub, so the real installreferrer 2.2 client connects to it.
package playstore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import referrer.service.InstallReferrerStub;

public final class FakePlayStore {
    public static final String PACKAGE = "com.android.vending";
    public static final ComponentName SERVICE =
            new ComponentName(PACKAGE, "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
    public static final String ACTION = "com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE";
    static final String DESCRIPTOR = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";

    private FakePlayStore() {
    }

    /** Installs the Play Store whose referrer service answers with this referrer. */
    public static ReferrerBinder install(Application app, String referrer) {
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.versionCode = 80837300;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(SERVICE);
        shadowOf(app.getPackageManager()).addIntentFilterForService(SERVICE, new IntentFilter(ACTION));
        ReferrerBinder binder = new ReferrerBinder(referrer);
        shadowOf(app).setComponentNameAndServiceForBindService(SERVICE, binder);
        return binder;
    }

    /** A campaign referrer: utm_source, then utm_content holding {app, t, source{data, nonce}} URL-encoded. */
    public static String referrer(String source, long appId, String data, String nonce) {
        JsonObject src = new JsonObject();
        src.addProperty("data", data);
        src.addProperty("nonce", nonce);
        JsonObject content = new JsonObject();
        content.addProperty("app", appId);
        content.addProperty("t", (int) (System.currentTimeMillis() / 1000));
        content.add("source", src);
        return "utm_source=" + encode(source) + "&utm_content=" + encode(content.toString());
    }

    private static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /** The service's binder: transaction 1 answers the referrer details. */
    public static final class ReferrerBinder extends InstallReferrerStub {
        public final AtomicInteger calls = new AtomicInteger();
        private final String referrer;
        private final long installSeconds = System.currentTimeMillis() / 1000;

        ReferrerBinder(String referrer) {
            this.referrer = referrer;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            calls.incrementAndGet();
            // Only these four keys are filled, but the real service also answers server-side click
            // and install-begin timestamps and the install version, which the client then reads as
            // 0 and null.
            Bundle answer = new Bundle();
            answer.putString("install_referrer", referrer);
            // Both times are fixed offsets, 60 and 30 seconds before the binder was made, not the
            // moments of an actual click or install.
            answer.putLong("referrer_click_timestamp_seconds", installSeconds - 60);
            answer.putLong("install_begin_timestamp_seconds", installSeconds - 30);
            answer.putBoolean("google_play_instant", false);
            reply.writeNoException();
            reply.writeInt(1);
            answer.writeToParcel(reply, 0);
            return true;
        }
    }
}
