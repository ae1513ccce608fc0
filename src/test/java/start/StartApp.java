package start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import playstore.FakePlayStore;
import server.StandInServer;
import testutil.Loop;

/**
 * Starts the app the way a launcher does, under Robolectric: the stand-in servers on 127.0.0.1, the app's server
 * setting pointed at them, the Play Store stand-in installed, then the manifest's launcher activity with the real
 * Application. Prints the screen that shows and its visible text. Not part of the normal test run (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start(0, StandInServer.DEFAULT_DATA);
        System.setProperty("subflower.server", server.baseUrl());
        try {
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
        } finally {
            server.stop();
            System.clearProperty("subflower.server");
        }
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
