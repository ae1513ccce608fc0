package vpn;

import android.app.Application;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import brisaro.grew.subflowervpn.SubflowerApp;
import brisaro.grew.subflowervpn.bean.NDBean;
import brisaro.grew.subflowervpn.qinasge.SubflowerService;
import nodes.NodeSource;
import testutil.Loop;
import vpncore.EventBusHelper;
import vpncore.ServiceHolder;

/** Nodes, a clean static state and a loopback peer for the VPN tests. */
final class Fixture {
    private Fixture() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static NDBean.QData node(String name, int port, String proto) {
        return new NDBean.QData(name, "127.0.0.1", name, String.valueOf(port), null, -1L, proto, 0);
    }

    static List<NDBean> list(NDBean.QData... nodes) {
        List<NDBean> groups = new ArrayList<>();
        for (NDBean.QData q : nodes) {
            List<NDBean.QData> qList = new ArrayList<>();
            qList.add(q);
            groups.add(new NDBean(0, -1L, q.getQ(), qList));
        }
        return groups;
    }

    /** Moves the looper clock in 50 ms steps (so layout passes lift their sync barriers) until c holds. */
    static boolean await(BooleanSupplier c) {
        return Loop.until(() -> {
            Loop.advance(50);
            return c.getAsBoolean();
        }, 20000);
    }

    /** Clean statics; frames only as the clock moves, since the connect pulse never ends by itself. */
    static void reset() {
        ShadowChoreographer.setPaused(true);
        EventBusHelper.reset();
        NodeSource.primaryNodes = NodeSource.tertiaryNodes = NodeSource.secondaryNodes = null;
        NodeSource.selected = null;
        NodeSource.mode = NodeSource.state = 0;
        NodeSource.bytesIn = NodeSource.bytesOut = NodeSource.peakIn = NodeSource.peakOut = 0;
        SubflowerApp.settings = null;
        SubflowerService.running = false;
        ServiceHolder.service = null;
    }

    /** A server on 127.0.0.1 that accepts one client and writes bytes to it on cue. */
    static final class Peer implements Closeable {
        final ServerSocket server;
        private volatile Socket client;

        Peer() throws IOException {
            server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
            Thread accept = new Thread(() -> {
                try {
                    client = server.accept();
                } catch (IOException e) {
                    // closed
                }
            });
            accept.setDaemon(true);
            accept.start();
        }

        int port() {
            return server.getLocalPort();
        }

        void send(int bytes) throws IOException {
            Loop.until(() -> client != null, 5000);
            client.getOutputStream().write(new byte[bytes]);
            client.getOutputStream().flush();
        }

        @Override
        public void close() throws IOException {
            if (client != null) {
                client.close();
            }
            server.close();
        }
    }
}
