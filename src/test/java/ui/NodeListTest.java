package ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowVpnService;

import java.net.InetAddress;
import java.net.ServerSocket;

import brisaro.grew.subflowervpn.R;
import brisaro.grew.subflowervpn.bean.NDBean;
import brisaro.grew.subflowervpn.service.SubflowerPService;
import brisaro.grew.subflowervpn.ui.DfscrzActivity;
import brisaro.grew.subflowervpn.ui.GulqjeActivity;
import nodes.NodeSource;
import testutil.Loop;
import testutil.Nodes;

@RunWith(RobolectricTestRunner.class)
public class NodeListTest {
    private Application app;
    private ActivityController<DfscrzActivity> list;
    private RecyclerView rows;

    @Before
    public void nodes() {
        app = RuntimeEnvironment.getApplication();
        Nodes.fill(Nodes.country("us", 1, 2), Nodes.country("jp", 3));
    }

    @After
    public void close() {
        if (list != null) list.destroy();
    }

    private DfscrzActivity open() {
        list = Robolectric.buildActivity(DfscrzActivity.class).setup();
        rows = list.get().findViewById(R.id.node_rlv);
        return list.get();
    }

    private View row(int position) {
        Loop.idle();
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private TextView ping(int position) {
        return row(position).findViewById(R.id.country_ping);
    }

    @Test
    public void listOfTheTabIsPingedOnOpenAndShown() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            ServerSocket gone = new ServerSocket(0);
            gone.close();
            NodeSource.mode = 1;
            NodeSource.tertiaryNodes = java.util.Arrays.asList(Nodes.country("de", server.getLocalPort()), Nodes.country("fr", gone.getLocalPort()));
            DfscrzActivity a = open();
            assertEquals("NODE LIST", ((TextView) a.findViewById(R.id.titlebar_title)).getText().toString());
            assertEquals(View.VISIBLE, a.findViewById(R.id.titlebar_more).getVisibility());
            Intent pingIntent = shadowOf(app).getNextStartedService();
            assertEquals("brisaro.grew.subflowervpn.pn", pingIntent.getAction());

            Robolectric.buildIntentService(SubflowerPService.class).create().get().onHandleIntent(pingIntent);
            // Event 2 (round done) redraws the rows.
            assertTrue(Loop.until(() -> ping(0).getText().toString().matches("\\d+ms"), 10000));
            assertEquals(View.VISIBLE, row(1).findViewById(R.id.country_no_ping).getVisibility());
            assertEquals("FR", ((TextView) row(1).findViewById(R.id.country_name)).getText().toString());
        }
    }

    @Test
    public void pingTimesAreShownInColourBands() {
        Nodes.fill(Nodes.country("a", 1), Nodes.country("b", 2), Nodes.country("c", 3), Nodes.country("d", 4));
        long[] ms = {299, 300, 500, -1};
        for (int i = 0; i < ms.length; i++) NodeSource.primaryNodes.get(i).getQList().get(0).setMs(ms[i]);
        open();
        assertEquals(ContextCompat.getColor(app, R.color.gnt_green), ping(0).getCurrentTextColor());
        assertEquals("299ms", ping(0).getText().toString());
        assertEquals(ContextCompat.getColor(app, R.color.gnt_huanse), ping(1).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(app, R.color.gnt_red), ping(2).getCurrentTextColor());
        assertEquals(View.GONE, ping(3).getVisibility());
        assertEquals(View.VISIBLE, row(3).findViewById(R.id.country_no_ping).getVisibility());
    }

    @Test
    public void refreshPingsAtMostOnceAMinute() {
        DfscrzActivity a = open();
        shadowOf(app).clearStartedServices();
        NDBean.QData us1 = NodeSource.primaryNodes.get(0).getQList().get(0);
        us1.setMs(120);
        a.lastTimestamp = System.currentTimeMillis() / 1000 - 45;
        a.findViewById(R.id.titlebar_more).performClick();
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                .matches("Please don't ping ip frequently, try again after 1[45] seconds!"));
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(120, us1.getMs());

        android.app.AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        notice.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        Loop.idle();
        assertFalse(notice.isShowing());
        ShadowAlertDialog.reset();
        a.lastTimestamp = System.currentTimeMillis() / 1000 - 60;
        a.findViewById(R.id.titlebar_more).performClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(-1, us1.getMs());
        assertEquals("brisaro.grew.subflowervpn.pn", shadowOf(app).getNextStartedService().getAction());
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.country_no_ping).getVisibility());
    }

    @Test
    public void chosenNodeReachesTheMainScreenAndCloseChoosesNothing() {
        ShadowVpnService.setPrepareResult(new Intent("vpn.consent"));
        ActivityController<GulqjeActivity> main = Robolectric.buildActivity(GulqjeActivity.class).setup();
        try {
            TextView header = main.get().findViewById(R.id.hlist_name);
            assertEquals("US", header.getText().toString());

            DfscrzActivity a = open();
            a.findViewById(R.id.titlebar_back).performClick();
            assertTrue(a.isFinishing());
            assertEquals("US", header.getText().toString());
            list.destroy();

            a = open();
            row(1).performClick();
            row(2).performClick();
            NDBean.QData jp = NodeSource.primaryNodes.get(1).getQList().get(0);
            assertEquals(View.VISIBLE, row(2).findViewById(R.id.city_check).getVisibility());
            assertEquals("jp-3", ((TextView) row(2).findViewById(R.id.city_name)).getText().toString());
            a.findViewById(R.id.node_top).performClick();
            Loop.idle();
            assertTrue(a.isFinishing());
            assertSame(jp, NodeSource.selected);
            assertEquals("JP", header.getText().toString());
            assertEquals("vpn.consent", shadowOf(main.get()).getNextStartedActivityForResult().intent.getAction());
        } finally {
            ShadowVpnService.setPrepareResult(null);
            main.destroy();
        }
    }
}
