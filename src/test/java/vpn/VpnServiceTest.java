/*
 * Robolectric tests run SubflowerService against a loopback peer and a closed port, check
 * SubflowerTimeService's duration text on the details screen, and run one SubflowerPService ping
 * round over an open and a closed port. setUp clears statics, records each state name and the
 * latest byte totals through EventBusHelper listeners, and points RxJava's computation scheduler
 * at a TestScheduler. start builds a one-connection TCP profile for a port, stores it in
 * SubflowerApp.settings and starts the service with a profileUUID extra. A test may pass a UUID
 * that matches no profile instead.
 */
package vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vpn.Fixture.app;
import static vpn.Fixture.list;
import static vpn.Fixture.node;

import android.content.Intent;
import android.widget.TextView;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import brisaro.grew.subflowervpn.R;
import brisaro.grew.subflowervpn.SubflowerApp;
import brisaro.grew.subflowervpn.bean.NDBean;
import brisaro.grew.subflowervpn.qinasge.SubflowerService;
import brisaro.grew.subflowervpn.service.SubflowerPService;
import brisaro.grew.subflowervpn.service.SubflowerTimeService;
import brisaro.grew.subflowervpn.ui.DfscrzActivity;
import brisaro.grew.subflowervpn.ui.YrcwufActivity;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import nodes.NodeSource;
import testutil.Loop;
import vpncore.Connection;
import vpncore.EventBusHelper;
import vpncore.ServiceHolder;
import vpncore.Settings_General;

/** Job 17 (the tunnel service), the time service's text on the details screen and the ping round. */
@RunWith(RobolectricTestRunner.class)
public class VpnServiceTest {
    /**
     * Keeps every state name in arrival order, so tests can assert the exact sequence.
     */
    private final List<String> states = new ArrayList<>();
    /**
     * Only the first two slots are written: total bytes in at [0] and out at [1].
     */
    private final long[] bytes = new long[4];
    private final TestScheduler ticks = new TestScheduler();

    @Before
    public void setUp() {
        Fixture.reset();
        EventBusHelper.addStateListener((state, level, intent) -> states.add(state));
        EventBusHelper.addEventSubscriber((in, out, diffIn, diffOut) -> {
            bytes[0] = in;
            bytes[1] = out;
        });
        RxJavaPlugins.setComputationSchedulerHandler(s -> ticks);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private static int closedPort() throws Exception {
        // The socket closes when the try block ends, leaving a port with no listener, so
        // connecting to it is refused.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return s.getLocalPort();
        }
    }

    private static SubflowerService start(int port, String uuid) {
        Settings_General profile = new Settings_General();
        Connection connection = new Connection();
        connection.serverName = "127.0.0.1";
        connection.serverPort = String.valueOf(port);
        connection.useUdp = false;
        profile.connections = new Connection[]{connection};
        profile.useDefaultRoute = true;
        profile.routes = "10.9.8.7/24 ";
        SubflowerApp.settings = profile;
        // A null uuid means the profile's own UUID, so the service finds the profile; any other
        // string will not match it.
        Intent intent = new Intent(app(), SubflowerService.class)
                .putExtra(app().getPackageName() + ".profileUUID", uuid != null ? uuid : profile.uuid.toString());
        // startCommand calls onStartCommand directly, so the tunnel starts inside the test.
        return Robolectric.buildService(SubflowerService.class, intent).create().startCommand(0, 1).get();
    }

    @Test
    public void serviceConnectsTheEngineReportsStatesAndRealBytesAndStops() throws Exception {
        try (Fixture.Peer peer = new Fixture.Peer()) {
            SubflowerService service = start(peer.port(), null);
            assertTrue(Fixture.await(() -> states.contains("CONNECTED")));
            // A good connection passes through exactly WAIT, ASSIGN_IP and CONNECTED, in that
            // order.
            assertEquals(List.of("WAIT", "ASSIGN_IP", "CONNECTED"), states);
            assertTrue(SubflowerService.running);
            assertSame(service, ServiceHolder.service);
            peer.send(1500);
            // The byte listener reports raw counts, 1500 bytes in here and nothing out.
            assertTrue(Fixture.await(() -> bytes[0] == 1500));
            assertEquals(0, bytes[1]);
            // The first stopVpn returns true, emits EXITING last and stops the service; a second
            // call returns false.
            assertTrue(service.stopVpn());
            assertEquals("EXITING", states.get(states.size() - 1));
            assertFalse(SubflowerService.running);
            assertTrue(shadowOf(service).isStoppedBySelf());
            assertFalse(service.stopVpn());
        }
    }

    @Test
    public void serviceReportsNoProcessForAnUnknownProfileAndAnUnreachableServer() throws Exception {
        // A UUID that matches no profile gives NOPROCESS alone, without WAIT, and the service
        // stops itself.
        SubflowerService unknown = start(closedPort(), "not-the-profile");
        assertEquals(List.of("NOPROCESS"), states);
        assertTrue(shadowOf(unknown).isStoppedBySelf());
        states.clear();
        // With the right profile but a refused port, the service reaches WAIT, then NOPROCESS, and
        // stops itself.
        SubflowerService refused = start(closedPort(), null);
        assertTrue(Fixture.await(() -> states.contains("NOPROCESS")));
        assertEquals(List.of("WAIT", "NOPROCESS"), states);
        assertFalse(SubflowerService.running);
        assertTrue(shadowOf(refused).isStoppedBySelf());
    }

    @Test
    public void timeServiceShowsTheConnectedTimeOnTheDetailsScreenUntilDisconnected() {
        YrcwufActivity details = Robolectric.setupActivity(YrcwufActivity.class);
        TextView time = details.findViewById(R.id.yiubv_duration_time);
        NodeSource.state = 2;
        // 3,723,000 ms before now is 1 hour, 2 minutes and 3 seconds, which shows as 01:02:03.
        NodeSource.connectedTime = System.currentTimeMillis() - 3_723_000;
        SubflowerTimeService timeService = Robolectric.buildIntentService(SubflowerTimeService.class).create().get();
        timeService.onHandleIntent(null);
        timeService.onHandleIntent(null);
        // triggerActions runs the timer work due at the current test time, and Loop.idle lets the
        // main looper apply the text.
        ticks.triggerActions();
        Loop.idle();
        assertEquals("01:02:03", time.getText().toString());
        // Moving the clock while the state is 0 ends the updates: after the state is back to 2
        // with a fresh start time, three more seconds leave the old text in place.
        NodeSource.state = 0;
        ticks.advanceTimeBy(1, TimeUnit.SECONDS);
        NodeSource.state = 2;
        NodeSource.connectedTime = System.currentTimeMillis();
        ticks.advanceTimeBy(3, TimeUnit.SECONDS);
        Loop.idle();
        assertEquals("01:02:03", time.getText().toString());
    }

    @Test
    public void pingRoundTimesAnOpenPortMarksAClosedOneAndRefreshesTheList() throws Exception {
        try (ServerSocket open = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            NDBean.QData up = node("up", open.getLocalPort(), "tcp");
            NDBean.QData down = node("down", closedPort(), "tcp");
            NodeSource.primaryNodes = list(up, down);
            DfscrzActivity nodeList = Robolectric.setupActivity(DfscrzActivity.class);
            // Opening the node list starts the ping service; its action is checked before the
            // round is run by hand.
            Intent ping = shadowOf(app()).getNextStartedService();
            assertEquals("brisaro.grew.subflowervpn.pn", ping.getAction());
            // Threads alive before the round, kept to tell the round's own pool threads apart from
            // the rest.
            Set<Thread> before = Thread.getAllStackTraces().keySet();
            Robolectric.buildIntentService(SubflowerPService.class, ping).create().get().onHandleIntent(ping);
            // The list's rotation animator pauses once the round has finished and the list has
            // refreshed.
            assertTrue(Fixture.await(() -> nodeList.rotationAnimator.isPaused()));
            // A reachable port records a time of zero or more milliseconds, while a refused one
            // keeps -1.
            assertTrue(up.getMs() >= 0);
            assertEquals(-1L, down.getMs());
            // The round's pool threads end once their pings are done.
            assertTrue(Fixture.await(() -> Thread.getAllStackTraces().keySet().stream()
                    .noneMatch(t -> !before.contains(t) && t.getName().startsWith("pool-"))));
        }
    }
}
