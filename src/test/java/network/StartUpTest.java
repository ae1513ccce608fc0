package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import brisaro.grew.subflowervpn.SubflowerApp;
import kvstore.KvStore;
import nodes.NodeSource;
import testutil.Loop;

public class StartUpTest extends ServerTest {
    @Test
    public void onCreateFillsStoreChannelAndServerUrls() throws Exception {
        SubflowerApp app = (SubflowerApp) RuntimeEnvironment.getApplication();
        KvStore store = SubflowerApp.store;
        for (String key : new String[]{"uuid", "isUserType", "Gip", "googleid"}) {
            assertTrue(key, store.mmkv.containsKey(key));
        }
        if (store.mmkv.decodeInt("isUserType", 1) == 0) {
            assertTrue(store.mmkv.containsKey("isUserTypeTime"));
        }
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("status"));
        assertEquals(server.baseUrl() + "/json", NodeSource.ipUrl);
        assertEquals(server.baseUrl() + "/status", NodeSource.url);
        assertEquals(server.baseUrl() + "/report", NodeSource.reportUrl);
        String adId = AdvertisingIdClient.getAdvertisingIdInfo(app).getId();
        assertTrue(Loop.until(() -> adId.equals(store.getString("googleid")), 5000));
    }
}
