package notification;

import android.app.NotificationChannel;

/**
 * Settings of the status notification channel.
 */
public final class ChannelUtils {
    private ChannelUtils() {
    }

    /** A quiet channel: no badge, sound or vibration. */
    public static void setup(NotificationChannel channel) {
        channel.setShowBadge(false);
        channel.setSound(null, null);
        channel.enableVibration(false);
    }

    /** Nothing to record: the caller creates the channel with the NotificationManager next. */
    public static void register(NotificationChannel channel) {
    }
}
