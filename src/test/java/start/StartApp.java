package start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import network.ServerTest;
import playstore.FakePlayStore;
import testutil.Loop;

/**
 * Starts the app the way a launcher does, under Robolectric: the stand-in servers on 127.0.0.1, the app's server
 * setting pointed at them, the Play Store stand-in installed, then the manifest's launcher activity with the real
 * Application. Prints the screen that shows and its visible text. Not part of the normal test run (see README).
 */
public class StartApp extends ServerTest {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FakePlayStore.install(app, FakePlayStore.referrer("start", 1L, "start-data", "start-nonce"));
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
        Loop.until(() -> false, 1500);
        StringBuilder text = new StringBuilder();
        collect(activity.getWindow().getDecorView(), text);
        System.out.println("Screen: " + type.getSimpleName() + " (" + app.getString(info.activityInfo.applicationInfo.labelRes) + ")");
        System.out.println("Visible text:" + text);
        System.out.println("Stand-in answered geo-IP requests: " + server.hits("/json"));
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
