package startup;

import android.app.Application;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import kvstore.KvStore;

/**
 * Start-up work run off the main thread. Kind 8 stores the advertising id as "googleid" when it is
 * known and tracking is not limited; otherwise the device id stored before stays.
 */
public final class BootstrapTask implements Runnable {
    public final int kind;
    public final Application app;
    public final KvStore store;

    public BootstrapTask(int kind, Application app, KvStore store) {
        this.kind = kind;
        this.app = app;
        this.store = store;
    }

    @Override
    public void run() {
        if (kind != 8) {
            return;
        }
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(app);
            String id = info.getId();
            if (id != null && !id.trim().isEmpty() && !info.isLimitAdTrackingEnabled()) {
                store.put(id, "googleid");
            }
        } catch (Exception e) {
            // no advertising id: the device id stored before stays
        }
    }
}
