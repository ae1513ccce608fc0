/*
 * Runs InstallReferrerProxy.getInstallReferrer against a local binder stub, so the proxy's request
 * writing and reply reading are checked without a remote service. The stub decodes the request as
 * the remote side would and answers with a bundle, with no bundle, or with an exception.
 */
package library;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import referrer.service.InstallReferrerProxy;
import referrer.service.InstallReferrerStub;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerProxyTest {
    /** Answers transaction 1 with answer plus the asked package, or no bundle, or error. */
    private static InstallReferrerProxy proxy(Bundle answer, RuntimeException error) {
        return new InstallReferrerProxy(new InstallReferrerStub() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // Throws unless the proxy wrote this interface token first, so a wrong token ends
                // the call with an error.
                data.enforceInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                // A leading int says whether a request bundle follows: 0 means null, any other
                // value means a parcelled bundle.
                Bundle asked = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                // Any code other than 1 is answered with an exception, so a proxy using another
                // transaction code also fails.
                RuntimeException failure = code != 1 ? new IllegalStateException() : error;
                if (failure != null) {
                    reply.writeException(failure);
                    return true;
                }
                reply.writeNoException();
                // The same flag convention on the way back; the answer echoes the asked
                // package_name so the test can see the request arrived intact.
                reply.writeInt(answer == null ? 0 : 1);
                if (answer != null) {
                    answer.putString("package_name", asked.getString("package_name"));
                    answer.writeToParcel(reply, 0);
                }
                return true;
            }
        });
    }

    @Test
    public void getInstallReferrerReturnsTheBinderAnswer() throws Exception {
        Bundle answer = new Bundle();
        answer.putString("install_referrer", "utm_source=test");
        Bundle request = new Bundle();
        request.putString("package_name", "brisaro.grew.subflowervpn");
        Bundle got = proxy(answer, null).getInstallReferrer(request);
        assertEquals("utm_source=test", got.getString("install_referrer"));
        assertEquals("brisaro.grew.subflowervpn", got.getString("package_name"));
    }

    @Test
    public void absentAnswerIsNullAndRemoteErrorIsRethrown() throws Exception {
        assertNull(proxy(null, null).getInstallReferrer(new Bundle()));
        InstallReferrerProxy failing = proxy(null, new SecurityException("denied"));
        assertEquals("denied", assertThrows(SecurityException.class, () -> failing.getInstallReferrer(new Bundle())).getMessage());
    }
}
