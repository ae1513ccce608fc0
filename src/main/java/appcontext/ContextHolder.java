package appcontext;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application for code that has no context of its own. SubflowerApp.onCreate calls init
 * first.
 */
public final class ContextHolder {
    private static Application application;

    private ContextHolder() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context applicationContext() {
        return getApplication().getApplicationContext();
    }

    public static Context getContext() {
        return applicationContext();
    }
}
