package info;

import android.content.pm.PackageManager;

import appcontext.ContextHolder;

/**
 * The app's package name, version name and client id.
 */
public final class AppInfo {
    private AppInfo() {
    }

    public static String getPackageName() {
        return ContextHolder.applicationContext().getPackageName();
    }

    /** The manifest's versionName, or "" when it cannot be read. */
    public static String getVersionName() {
        try {
            String versionName = ContextHolder.applicationContext().getPackageManager()
                    .getPackageInfo(getPackageName(), 0).versionName;
            return versionName != null ? versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The client app's identifier sent with the stats: the package name. */
    public static String getClientId() {
        return getPackageName();
    }
}
