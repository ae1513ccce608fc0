package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import app.databinding.TextLabelBinding;
import brisaro.grew.subflowervpn.SubflowerApp;
import brisaro.grew.subflowervpn.bean.NDBean;
import brisaro.grew.subflowervpn.ui.GulqjeActivity;
import brisaro.grew.subflowervpn.ui.PfhbawActivity;
import nodes.NodeSource;
import testutil.Loop;

public class SplashTest extends ServerTest {
    private static long started;

    @Before
    public void markStart() {
        started = System.currentTimeMillis();
    }

    /** Reports built during this test (field 4 is the send time). */
    private static Stream<List<String>> reports() {
        return server.reports().stream().filter(r -> r.size() > 4 && Long.parseLong(r.get(4)) >= started);
    }

    private static PfhbawActivity open() {
        return Robolectric.buildActivity(PfhbawActivity.class).setup().get();
    }

    /** Waits for the main screen to be started once the lists are in (the splash timer ticks every 200 ms). */
    private static void assertOpensMain(PfhbawActivity a) {
        assertTrue(Loop.until(() -> NodeSource.primaryNodes != null, 5000));
        Loop.advance(400);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GulqjeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    /** Waits for a request-outcome report: user info (8 fields), event, version+sub, version+extra, seconds, random. */
    private static void assertOutcomeReported(String event, String sub, String extra) {
        assertTrue(event + "/" + sub, Loop.until(() -> reports().anyMatch(r -> r.size() == 13
                && r.get(8).equals(event) && r.get(9).equals("10000022" + sub) && r.get(10).equals("10000022" + extra)), 5000));
    }

    @Test
    public void splashLoadsStatusAndNodesThenOpensMain() {
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        PfhbawActivity a = open();
        assertEquals("version:1.0.0", ((TextLabelBinding) a.getBinding()).titleText.getText().toString());
        assertOpensMain(a);
        List<NDBean> auto = NodeSource.primaryNodes;
        assertEquals(2, auto.size());
        assertEquals("Germany", auto.get(0).getQ());
        assertEquals(2, auto.get(1).getQList().size());
        NDBean.QData first = auto.get(1).getQList().get(0);
        assertEquals("127.0.0.1", first.getA());
        assertEquals("1194", first.getP());
        assertEquals("udp", first.getT());
        assertEquals("New York", first.getH());
        assertEquals("tcp", NodeSource.tertiaryNodes.get(0).getQList().get(0).getT());
        assertEquals(1, NodeSource.secondaryNodes.size());
        assertOutcomeReported("2", "0", "200");
        assertOutcomeReported("1", "0", "200");
        // The request queues of the splash and of the reports stop once their requests are done.
        assertTrue(Loop.until(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> !before.contains(t) && t.getClass().getName().startsWith("com.android.volley.")), 5000));
    }

    @Test
    public void failuresShowRetryPopupAndRetryLoads() {
        for (String path : new String[]{"/status", "/nodes"}) {
            NodeSource.primaryNodes = null;
            int hits = server.hits(path);
            server.failNext(path, 500);
            PfhbawActivity a = open();
            assertTrue(Loop.until(() -> server.hits(path) > hits, 5000));
            Loop.until(() -> false, 300);
            Loop.advance(15000);
            assertTrue(path, a.popupView != null && a.popupView.isShow());
            assertNull(shadowOf(a).getNextStartedActivity());
            if (path.equals("/nodes")) {
                assertOutcomeReported("1", "1", "0");
                ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                assertOpensMain(a);
            }
        }
    }

    @Test
    public void pageTimeIsReportedOnPause() throws InterruptedException {
        server.failNext("/status", 500);
        ActivityController<PfhbawActivity> splash = Robolectric.buildActivity(PfhbawActivity.class).setup();
        long resumed = System.currentTimeMillis() / 1000;
        while (System.currentTimeMillis() / 1000 == resumed) {
            Thread.sleep(50);
        }
        splash.pause();
        assertTrue(Loop.until(() -> reports().anyMatch(r -> r.size() == 13 && r.get(8).equals("0") && Long.parseLong(r.get(11)) >= 1), 5000));
    }

    @Test
    public void nothingIsReportedWithoutUserInfo() {
        SubflowerApp.store.put(null, "uuid");
        assertOpensMain(open());
        assertFalse(Loop.until(() -> reports().findAny().isPresent(), 1000));
    }
}
