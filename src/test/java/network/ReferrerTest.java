package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import brisaro.grew.subflowervpn.SubflowerApp;
import brisaro.grew.subflowervpn.ui.LzuvnvActivity;
import playstore.FakePlayStore;
import testutil.Loop;

public class ReferrerTest extends ServerTest {
    @Test
    public void referrerIsReportedAndStoredOnFirstLaunchOnly() {
        String referrer = FakePlayStore.referrer("apps.facebook.com", 4242L, "campaign-data-7", "nonce-7");
        FakePlayStore.ReferrerBinder playStore = FakePlayStore.install(RuntimeEnvironment.getApplication(), referrer);
        Robolectric.buildActivity(LzuvnvActivity.class).setup();
        assertTrue(Loop.until(() -> server.reports().stream().anyMatch(r -> r.contains("nonce-7")), 5000));
        List<String> report = server.reports().stream().filter(r -> r.contains("nonce-7")).findFirst().get();
        assertEquals(6, report.size());
        assertEquals("campaign-data-7", report.get(2));
        assertEquals("nonce-7", report.get(3));
        assertEquals(referrer, SubflowerApp.store.getString("httpReferrer"));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().isEmpty());

        Robolectric.buildActivity(LzuvnvActivity.class).setup();
        Loop.until(() -> false, 300);
        assertEquals(1, playStore.calls.get());
    }
}
