// Stand-in for the native OpenVPN engine (the binary and its management link): it connects to
// the profile's server over TCP or UDP, reports the engine states and relays bytes between the
// socket and the tun, counting every byte moved. No TLS, crypto or OpenVPN wire format.
package vpncore;

import android.os.ParcelFileDescriptor;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicLong;

public final class OpenVpnEngine {
    public interface Callback {
        void onState(String state, ConnectionStatus level);

        ParcelFileDescriptor openTun();
    }

    private interface Sink {
        void write(byte[] b, int n) throws IOException;
    }

    private static final int DEFAULT_TIMEOUT_MS = 10_000;

    private final Connection connection;
    private final Callback callback;
    private final AtomicLong bytesIn = new AtomicLong();
    private final AtomicLong bytesOut = new AtomicLong();
    private volatile boolean stopping;
    private volatile Closeable socket;
    private volatile ParcelFileDescriptor tun;
    private volatile OutputStream tunOut;

    public OpenVpnEngine(Connection connection, Callback callback) {
        this.connection = connection;
        this.callback = callback;
    }

    public void start() {
        Thread thread = new Thread(this::run, "OpenVpnEngine");
        thread.setDaemon(true);
        thread.start();
    }

    public void stop() {
        stopping = true;
        close(socket);
        close(tun);
    }

    public long bytesIn() {
        return bytesIn.get();
    }

    public long bytesOut() {
        return bytesOut.get();
    }

    private void run() {
        callback.onState("WAIT", ConnectionStatus.LEVEL_CONNECTING);
        int timeout = connection.connectTimeout > 0 ? connection.connectTimeout * 1000 : DEFAULT_TIMEOUT_MS;
        try {
            InetSocketAddress server = new InetSocketAddress(connection.serverName, Integer.parseInt(connection.serverPort));
            if (connection.useUdp) {
                runUdp(server, timeout);
            } else {
                runTcp(server, timeout);
            }
        } catch (Exception e) {
            // a failed connect, the remote closing or an I/O error all end the engine
        }
        close(socket);
        close(tun);
        if (!stopping) {
            callback.onState("NOPROCESS", ConnectionStatus.LEVEL_NOT_CONNECTED);
        }
    }

    private void runTcp(InetSocketAddress server, int timeout) throws IOException {
        Socket tcp = new Socket();
        socket = tcp;
        tcp.connect(server, timeout);
        OutputStream remoteOut = tcp.getOutputStream();
        openTun((b, n) -> remoteOut.write(b, 0, n));
        InputStream remoteIn = tcp.getInputStream();
        byte[] buffer = new byte[32768];
        for (int n; !stopping && (n = remoteIn.read(buffer)) > 0; ) {
            bytesIn.addAndGet(n);
            toTun(buffer, n);
        }
    }

    private void runUdp(InetSocketAddress server, int timeout) throws IOException {
        DatagramSocket udp = new DatagramSocket();
        socket = udp;
        udp.connect(server);
        udp.setSoTimeout(timeout);
        // One zero byte out and any single reply back within the timeout count as a connection,
        // where OpenVPN connects only after its own handshake with the server.
        udp.send(new DatagramPacket(new byte[]{0}, 1));
        bytesOut.incrementAndGet();
        DatagramPacket packet = new DatagramPacket(new byte[65535], 65535);
        udp.receive(packet);
        bytesIn.addAndGet(packet.getLength());
        udp.setSoTimeout(0);
        openTun((b, n) -> udp.send(new DatagramPacket(b, n)));
        while (!stopping) {
            packet.setLength(65535);
            udp.receive(packet);
            bytesIn.addAndGet(packet.getLength());
            toTun(packet.getData(), packet.getLength());
        }
    }

    /** Connected: the tun is built and its packets go to the server on a second thread. */
    private void openTun(Sink toServer) {
        // OpenVPN reports AUTH and GET_CONFIG between WAIT and ASSIGN_IP, but this stub goes
        // straight from WAIT to ASSIGN_IP and CONNECTED.
        callback.onState("ASSIGN_IP", ConnectionStatus.LEVEL_CONNECTING);
        ParcelFileDescriptor fd = callback.openTun();
        tun = fd;
        callback.onState("CONNECTED", ConnectionStatus.LEVEL_CONNECTED);
        if (fd == null) {
            return;
        }
        tunOut = new FileOutputStream(fd.getFileDescriptor());
        Thread uplink = new Thread(() -> {
            byte[] buffer = new byte[32768];
            try (InputStream in = new FileInputStream(fd.getFileDescriptor())) {
                for (int n; !stopping && (n = in.read(buffer)) > 0; ) {
                    toServer.write(buffer, n);
                    bytesOut.addAndGet(n);
                }
            } catch (IOException e) {
                close(socket);
            }
        }, "OpenVpnEngine-uplink");
        uplink.setDaemon(true);
        uplink.start();
    }

    private void toTun(byte[] b, int n) throws IOException {
        OutputStream out = tunOut;
        if (out != null) {
            out.write(b, 0, n);
        }
    }

    private static void close(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }
}
