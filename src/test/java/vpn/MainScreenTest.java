/*
 * Robolectric tests drive the main screen, GulqjeActivity, through its DrawerMenuBinding rows:
 * switching node tabs, connecting through VPN consent and SubflowerService, the sixty-second
 * timeout, confirmed disconnect and the byte counters. setUp clears the shared statics and points
 * the RxJava computation scheduler at a TestScheduler, so the screen's timers move only when a
 * test advances ticks. Main-thread Rx work runs inline. setUp also starts a loopback Peer that
 * nodes connect to and a StandInServer that collects the screen's connection reports. tearDown
 * stops any running VPN before closing both and resetting the Rx hooks.
 */
package vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vpn.Fixture.app;
import static vpn.Fixture.list;
import static vpn.Fixture.node;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVpnService;

import app.databinding.DrawerMenuBinding;
import brisaro.grew.subflowervpn.R;
import brisaro.grew.subflowervpn.SubflowerApp;
import brisaro.grew.subflowervpn.qinasge.SubflowerService;
import brisaro.grew.subflowervpn.ui.GulqjeActivity;
import brisaro.grew.subflowervpn.ui.YrcwufActivity;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import nodes.NodeSource;
import server.StandInServer;
import vpncore.Settings_General;

/** Jobs 7-10 and 13: the main screen's tabs, connect, timeout, disconnect and traffic counters. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Every computation-scheduler timer the screen starts waits on this clock until a test
     * advances it.
     */
    private final TestScheduler ticks = new TestScheduler();
    private Fixture.Peer peer;
    private GulqjeActivity activity;
    private DrawerMenuBinding ui;
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        Fixture.reset();
        // Installed before any screen opens so its timers land on ticks; trampoline runs
        // main-thread work at once on the calling thread.
        RxJavaPlugins.setComputationSchedulerHandler(s -> ticks);
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        peer = new Fixture.Peer();
        // Port 0 lets the system choose a free port, and reportUrl then sends the screen's
        // connection-statistics reports to this server.
        server = StandInServer.start(0, StandInServer.DEFAULT_DATA);
        NodeSource.reportUrl = server.baseUrl() + "/report";
    }

    @After
    public void tearDown() throws Exception {
        // SubflowerService.instance is static and outlives the test, so a connected service is
        // stopped here before its peer socket closes.
        if (SubflowerService.instance != null) {
            SubflowerService.instance.stopVpn();
        }
        peer.close();
        server.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private void open() {
        activity = Robolectric.setupActivity(GulqjeActivity.class);
        // On this screen homeRow is the connect button and settingsRow the disconnect button;
        // logoutRow and supportRow switch tabs.
        ui = (DrawerMenuBinding) activity.getBinding();
    }

    /** The connect button, then the service the screen started, until CONNECTED. */
    private Intent connect() {
        // connect skips the consent step, so callers first set a null prepare result; the started
        // intent then runs as a real service, and the wait holds until NodeSource.state is 2, the
        // connected value.
        ui.homeRow.performClick();
        Intent start = shadowOf(app()).getNextStartedService();
        Robolectric.buildService(SubflowerService.class, start).create().startCommand(0, 1);
        assertTrue(Fixture.await(() -> NodeSource.state == 2));
        return start;
    }

    /** A connection-statistics report of this event whose extra field ends in the given digit. */
    private boolean reported(String event, String extra) {
        // A report is a list of fields: field 8 holds the event code and field 10 the extra value,
        // and lists of ten or fewer fields are skipped so get(10) cannot throw.
        return Fixture.await(() -> server.reports().stream().anyMatch(r -> r.size() > 10 && r.get(8).equals(event) && r.get(10).endsWith(extra)));
    }

    @Test
    public void tabsHighlightAndSelectTheFirstNodeOfTheirListFallingBackToAuto() {
        // Only the primary and tertiary lists are set; the secondary list stays null from
        // Fixture.reset.
        NodeSource.primaryNodes = list(node("auto1", 1, "udp"));
        NodeSource.tertiaryNodes = list(node("tcp1", 2, "tcp"));
        open();
        // On open, the first node of the primary list is selected and its name shown in upper
        // case.
        assertEquals("AUTO1", ui.titleText.getText().toString());
        ui.logoutRow.performClick();
        assertEquals("TCP1", ui.titleText.getText().toString());
        // The logoutRow click selects the tertiary list's first node and sets mode to 1.
        assertEquals(1, NodeSource.mode);
        // After this click emailText turns white and versionText uses the htab_text colour.
        assertEquals(ContextCompat.getColor(activity, R.color.white), ui.emailText.getCurrentTextColor());
        assertEquals(ContextCompat.getColor(activity, R.color.htab_text), ui.versionText.getCurrentTextColor());
        ui.supportRow.performClick();
        // supportRow returns to the primary list and reselects the same node object, not a copy.
        assertSame(NodeSource.primaryNodes.get(0).getQList().get(0), NodeSource.selected);
        assertEquals("AUTO1", ui.titleText.getText().toString());
        assertEquals(ContextCompat.getColor(activity, R.color.white), ui.phoneText.getCurrentTextColor());
    }

    @Test
    public void connectAsksConsentBuildsTheProfileForTheNodeAndCompletesOnConnected() {
        NodeSource.primaryNodes = list(node("us-east", peer.port(), "TCP"));
        open();
        ui.homeRow.performClick();
        // With the default prepare result the button launches the consent activity for a result,
        // and no profile is built yet.
        Intent consent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertNull(SubflowerApp.settings);
        // A null prepare result set before replying RESULT_OK lets the screen go on to build the
        // profile and start the service.
        ShadowVpnService.setPrepareResult(null);
        shadowOf(activity).receiveResult(consent, Activity.RESULT_OK, null);

        Settings_General profile = SubflowerApp.settings;
        // The profile takes host, port and protocol from the node: proto "TCP" in capitals still
        // gives useUdp false, the profile name is the node name in upper case, and the default
        // route is on.
        assertEquals("127.0.0.1", profile.connections[0].serverName);
        assertEquals(String.valueOf(peer.port()), profile.connections[0].serverPort);
        assertFalse(profile.connections[0].useUdp);
        assertEquals("US-EAST", profile.profileName);
        assertTrue(profile.useDefaultRoute);
        assertFalse(profile.hasUnknownOptions);
        Intent start = shadowOf(app()).getNextStartedService();
        assertEquals(SubflowerService.class.getName(), start.getComponent().getClassName());
        // The service finds its profile through the package-prefixed profileUUID extra.
        assertEquals(profile.uuid.toString(), start.getStringExtra(app().getPackageName() + ".profileUUID"));
        // 150 ms of ticks moves the progress text to 4%.
        ticks.advanceTimeBy(150, TimeUnit.MILLISECONDS);
        assertEquals("4%", ui.statusText.getText().toString());

        Robolectric.buildService(SubflowerService.class, start).create().startCommand(0, 1);
        assertTrue(Fixture.await(() -> NodeSource.state == 2));
        // Reaching the connected state also starts a second service, recognised here by its action
        // string.
        assertEquals("brisaro.grew.subflowervpn.tm", shadowOf(app()).getNextStartedService().getAction());
        // Five more seconds of ticks finish the progress: connectionState becomes 2, the connect
        // button hides and the details screen opens.
        ticks.advanceTimeBy(5, TimeUnit.SECONDS);
        assertEquals(2, activity.connectionState);
        assertEquals(View.GONE, ui.homeRow.getVisibility());
        assertEquals(YrcwufActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A successful connect is reported with event 25 and an extra ending in 3.
        assertTrue(reported("25", "3"));
    }

    @Test
    public void noConnectionWithinSixtySecondsResetsTheScreenAndSaysSo() {
        NodeSource.primaryNodes = list(node("slow", peer.port(), "tcp"));
        ShadowVpnService.setPrepareResult(null);
        open();
        ui.homeRow.performClick();
        // The timeout fires between 59 and 61 seconds after the click, moving connectionState from
        // 1 back to 0.
        ticks.advanceTimeBy(59, TimeUnit.SECONDS);
        assertEquals(1, activity.connectionState);
        ticks.advanceTimeBy(2, TimeUnit.SECONDS);
        assertEquals(0, activity.connectionState);
        assertEquals(View.VISIBLE, ui.homeRow.getVisibility());
        assertEquals("", ui.statusText.getText().toString());
        // The reset shows a timeout AlertDialog and reports event 25 with an extra ending in 1, so
        // the same event carries both outcomes.
        AlertDialog popup = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Server request timed out, please try again later.", shadowOf(popup).getMessage().toString());
        assertTrue(reported("25", "1"));
        // Five more seconds leave the status text empty, so no progress timer keeps running after
        // the timeout.
        ticks.advanceTimeBy(5, TimeUnit.SECONDS);
        assertEquals("", ui.statusText.getText().toString());
    }

    @Test
    public void confirmedDisconnectStopsTheServiceAndResetsScreenAndCounters() throws Exception {
        NodeSource.primaryNodes = list(node("de", peer.port(), "tcp"));
        ShadowVpnService.setPrepareResult(null);
        open();
        connect();
        // bytesIn counts in kilobytes: 2048 bytes sent read as 2.
        peer.send(2048);
        assertTrue(Fixture.await(() -> NodeSource.bytesIn == 2));
        ui.settingsRow.performClick();
        // The confirmation dialog is read from the screen's loadingPopup field rather than through
        // ShadowDialog.
        AlertDialog popup = (AlertDialog) activity.loadingPopup.dialog;
        assertEquals(activity.getString(R.string.popup_content), shadowOf(popup).getMessage().toString());
        popup.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming stops the service; the wait gives the tunnel thread time to bring the state
        // to 0.
        assertTrue(Fixture.await(() -> NodeSource.state == 0));
        assertFalse(SubflowerService.running);
        assertEquals(0, activity.connectionState);
        assertEquals(View.VISIBLE, ui.homeRow.getVisibility());
        // Disconnect clears the byte counter and reports event 26 with an extra ending in 0.
        assertEquals(0, NodeSource.bytesIn);
        assertTrue(reported("26", "0"));
    }

    @Test
    public void trafficCountersFollowTheServiceByteCounts() throws Exception {
        NodeSource.primaryNodes = list(node("fr", peer.port(), "tcp"));
        ShadowVpnService.setPrepareResult(null);
        open();
        connect();
        // The details screen opens before any bytes arrive, so its text must follow later changes
        // in the counts, not only the values at creation.
        YrcwufActivity details = Robolectric.setupActivity(YrcwufActivity.class);
        peer.send(4096);
        assertTrue(Fixture.await(() -> NodeSource.bytesIn == 4));
        // 4096 bytes show as 4.0 KB downloaded; nothing went upstream, so upload shows 0 B.
        assertEquals("4.0 KB", ((TextView) details.findViewById(R.id.yiubv_download_tv)).getText().toString());
        assertEquals("0 B", ((TextView) details.findViewById(R.id.yiubv_upload_tv)).getText().toString());
    }
}
