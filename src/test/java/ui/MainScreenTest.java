package ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import brisaro.grew.subflowervpn.R;
import brisaro.grew.subflowervpn.qinasge.SubflowerService;
import brisaro.grew.subflowervpn.service.SubflowerTimeService;
import brisaro.grew.subflowervpn.ui.BdiwwpActivity;
import brisaro.grew.subflowervpn.ui.BrtngbActivity;
import brisaro.grew.subflowervpn.ui.BvxjpaActivity;
import brisaro.grew.subflowervpn.ui.GulqjeActivity;
import brisaro.grew.subflowervpn.ui.HimaioActivity;
import brisaro.grew.subflowervpn.ui.VleiaiActivity;
import brisaro.grew.subflowervpn.ui.YrcwufActivity;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import nodes.NodeSource;
import testutil.Loop;
import testutil.Nodes;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private ActivityController<GulqjeActivity> main;
    private GulqjeActivity a;

    @Before
    public void open() {
        Nodes.fill(Nodes.country("us", 1), Nodes.country("jp", 2));
        main = Robolectric.buildActivity(GulqjeActivity.class).setup();
        a = main.get();
    }

    @After
    public void close() {
        main.destroy();
        RxJavaPlugins.reset();
    }

    private String started() {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** Lets the drawer's slide run its course (Robolectric draws no frames to drive it). */
    private DrawerLayout drawer() {
        DrawerLayout drawer = (DrawerLayout) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        Loop.advance(1000);
        drawer.computeScroll();
        Loop.idle();
        return drawer;
    }

    @Test
    public void drawerOpensFromTheMenuIconAndItsItemsOpenTheirScreens() {
                a.findViewById(R.id.hbar_1).performClick();
        assertTrue(drawer().isDrawerOpen(GravityCompat.START));
        NavigationView nav = a.findViewById(R.id.h_nv);
        int[] items = {R.id.nav_settings, R.id.nav_privacy, R.id.nav_suggest, R.id.nav_version};
        Class<?>[] screens = {BrtngbActivity.class, BdiwwpActivity.class, VleiaiActivity.class, HimaioActivity.class};
        for (int i = 0; i < items.length; i++) {
            nav.getMenu().performIdentifierAction(items[i], 0);
            assertEquals(screens[i].getName(), started());
        }
    }

    @Test
    public void topBarOpensFaqShareAndDetails() {
        a.findViewById(R.id.hbar_2).performClick();
        assertEquals(BvxjpaActivity.class.getName(), started());
        a.findViewById(R.id.hbar_3).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(a.getString(R.string.share_content) + a.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        a.findViewById(R.id.hbar_4).performClick();
        assertEquals(YrcwufActivity.class.getName(), started());
    }

    @Test
    public void menuAndTopBarAreRefusedWhileConnecting() {
        a.connectionState = 1;
        int[] icons = {R.id.hbar_1, R.id.hbar_2, R.id.hbar_3, R.id.hbar_4};
        for (int icon : icons) {
            ShadowToast.reset();
            a.findViewById(icon).performClick();
            assertEquals("connecting...", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(a).getNextStartedActivity());
        }
        assertFalse(drawer().isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void detailsShowNodeTimeAndTrafficAndCloseOnBack() {
        NodeSource.selected = NodeSource.primaryNodes.get(1).getQList().get(0);
        ActivityController<YrcwufActivity> details = Robolectric.buildActivity(YrcwufActivity.class).setup();
        YrcwufActivity d = details.get();
        assertEquals("PARTICULARS", ((TextView) d.findViewById(R.id.titlebar_title)).getText().toString());
        assertEquals("JP", ((TextView) d.findViewById(R.id.yiubv_server_name)).getText().toString());

        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        NodeSource.state = 2;
        NodeSource.connectedTime = System.currentTimeMillis() - 62_000;
        SubflowerTimeService time = Robolectric.buildIntentService(SubflowerTimeService.class).create().get();
        time.onHandleIntent(null);
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        Loop.idle();
        time.timerDisposable.dispose();
        assertTrue(((TextView) d.findViewById(R.id.yiubv_duration_time)).getText().toString().matches("00:01:0[23]"));

        vpncore.EventBusHelper.updateByteCount(4096, 2048, 20, 10);
        Loop.idle();
        assertEquals(SubflowerService.formatBytes(2048, false), ((TextView) d.findViewById(R.id.yiubv_upload_tv)).getText().toString());
        assertEquals(SubflowerService.formatBytes(4096, false), ((TextView) d.findViewById(R.id.yiubv_download_tv)).getText().toString());

        d.findViewById(R.id.titlebar_back).performClick();
        assertTrue(d.isFinishing());
        details.destroy();
    }
}
