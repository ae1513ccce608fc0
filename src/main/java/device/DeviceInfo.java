package device;

import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

import appcontext.ContextHolder;
import prefs.PrefsHolder;

/**
 * A stable id of this device, sent with the stats in place of the advertising id.
 */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    /** ANDROID_ID, or else a random id made once and kept in the prefs. Never null. */
    public static synchronized String uniqueDeviceId() {
        String androidId = Settings.Secure.getString(ContextHolder.applicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        if (androidId != null && !androidId.trim().isEmpty()) {
            return androidId;
        }
        SharedPreferences preferences = PrefsHolder.getInstance("").preferences;
        String id = preferences.getString("deviceId", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("deviceId", id).apply();
        }
        return id;
    }
}
