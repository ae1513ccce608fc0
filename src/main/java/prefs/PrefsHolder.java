/*
 * Wraps one private SharedPreferences file opened through the application context; getInstance
 * builds a new wrapper on every call.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import appcontext.ContextHolder;

/**
 * A named SharedPreferences file of the application. A blank name opens the default file.
 */
public final class PrefsHolder {
    public final SharedPreferences preferences;

    private PrefsHolder(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static PrefsHolder getInstance(String name) {
        Context context = ContextHolder.applicationContext();
        if (name == null || name.trim().isEmpty()) {
            // A name such as "  " trims to empty, so it also opens the package name plus
            // "_preferences".
            name = context.getPackageName() + "_preferences";
        }
        return new PrefsHolder(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
