package notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Makes the "connection status" notification channel. The VPN service posts its notifications on
 * CHANNEL_ID.
 */
public final class ChannelFactory {
    public static final String CHANNEL_ID = "status";

    private ChannelFactory() {
    }

    public static NotificationChannel create(CharSequence name) {
        return new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW);
    }
}
