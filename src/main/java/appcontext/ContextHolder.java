package appcontext;

import android.app.Application;
import android.content.Context;

import brisaro.grew.subflowervpn.SubflowerApp;

/**
 * Holds the application for code that has no context of its own. SubflowerApp.onCreate calls init
 * first; before that the application set at construction is used.
 */
public final class ContextHolder {
    private static Application application;

    private ContextHolder() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application != null ? application : SubflowerApp.instance;
    }

    public static Context applicationContext() {
        return getApplication().getApplicationContext();
    }

    public static Context getContext() {
        return applicationContext();
    }
}
