package zjfqqsbcjune1dg;

import android.app.NotificationChannel;

/**
 * Settings of the status notification channel, and the id of the channel registered last.
 */
public final class ChannelUtils {
    public static volatile String channelId;

    private ChannelUtils() {
    }

    /** A quiet channel: no badge, sound or vibration. */
    public static void setup(NotificationChannel channel) {
        channel.setShowBadge(false);
        channel.setSound(null, null);
        channel.enableVibration(false);
    }

    public static void register(NotificationChannel channel) {
        channelId = channel.getId();
    }
}
