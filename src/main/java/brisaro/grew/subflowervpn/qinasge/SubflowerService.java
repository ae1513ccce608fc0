/*
 * Runs a VPN tunnel for the current profile. onStartCommand checks the intent's uuid against
 * SubflowerApp.settings, picks an enabled connection, goes foreground and starts an OpenVpnEngine.
 * The engine later calls openTun to build the tunnel from the same profile. It also calls onState,
 * which is forwarded to EventBusHelper on the main thread. A self-reposting poll samples byte
 * totals each POLL_SECONDS until stopVpn or a NOPROCESS state clears the engine. The static
 * instance, running and ServiceHolder.service are shared with the rest of the app.
 */
package brisaro.grew.subflowervpn.qinasge;

import android.app.Notification;
import android.content.Intent;
import android.net.IpPrefix;
import android.net.VpnService;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import brisaro.grew.subflowervpn.R;
import brisaro.grew.subflowervpn.SubflowerApp;
import notification.ChannelFactory;
import vpncore.Connection;
import vpncore.ConnectionStatus;
import vpncore.EventBusHelper;
import vpncore.OpenVpnEngine;
import vpncore.ServiceHolder;
import vpncore.Settings_General;

/**
 * The VPN service. Started with the profile's uuid, it builds the tunnel from SubflowerApp.settings,
 * runs the engine against the profile's server and reports states and byte counts to the listeners
 * on the main thread.
 */
public final class SubflowerService extends VpnService implements OpenVpnEngine.Callback {
    public static final int NOTIFICATION_ID = 1;
    /** Seconds between two byte-count samples. */
    public static final int POLL_SECONDS = 1;

    /**
     * Set in onCreate; onDestroy clears it only while it still points to this service.
     */
    public static SubflowerService instance;
    /** True from the engine start until it exits. */
    public static volatile boolean running;

    /** The settings switch; it exists only while the service runs. */
    public boolean enabled;

    /**
     * Main-looper handler that runs the byte-count poll and the engine's state reports.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Settings_General profile;
    private OpenVpnEngine engine;
    /**
     * Totals at the previous sample, reset to 0 on each start so the first delta equals the first
     * total.
     */
    private long lastIn;
    private long lastOut;

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            // A null engine means it was stopped, so the poll ends without rescheduling.
            OpenVpnEngine current = engine;
            if (current == null) {
                return;
            }
            long in = current.bytesIn();
            long out = current.bytesOut();
            // Deltas cover one interval, e.g. totals going from 5000 to 7048 in bytes in give 2048
            // for that second.
            EventBusHelper.updateByteCount(in, out, in - lastIn, out - lastOut);
            lastIn = in;
            lastOut = out;
            // Reposts itself, so sampling continues until removeCallbacks or a null engine.
            handler.postDelayed(this, POLL_SECONDS * 1000L);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ServiceHolder.service = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Settings_General settings = SubflowerApp.settings;
        // A null intent, as on a system restart, yields a null uuid and therefore no connection.
        String uuid = intent != null ? intent.getStringExtra(getPackageName() + ".profileUUID") : null;
        Connection connection = null;
        if (settings != null && settings.uuid.toString().equals(uuid)) {
            connection = pickConnection(settings);
        }
        if (connection == null) {
            // Reports not-connected so listeners do not wait on a start that never happened.
            EventBusHelper.updateState("NOPROCESS", ConnectionStatus.LEVEL_NOT_CONNECTED);
            stopSelf();
            return START_NOT_STICKY;
        }
        startForeground(NOTIFICATION_ID, new Notification.Builder(this, ChannelFactory.CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher).setContentTitle(settings.profileName).setOngoing(true).build());
        // A repeated start stops the old engine and its poll before replacing them.
        if (engine != null) {
            engine.stop();
            handler.removeCallbacks(poll);
        }
        profile = settings;
        lastIn = 0;
        lastOut = 0;
        engine = new OpenVpnEngine(connection, this);
        // Cleared again by a NOPROCESS state in onState or by stopVpn.
        running = true;
        engine.start();
        handler.postDelayed(poll, POLL_SECONDS * 1000L);
        return START_NOT_STICKY;
    }

    private static Connection pickConnection(Settings_General settings) {
        List<Connection> enabled = new ArrayList<>();
        if (settings.connections != null) {
            for (Connection c : settings.connections) {
                if (c != null && c.enabled) {
                    enabled.add(c);
                }
            }
        }
        if (enabled.isEmpty()) {
            return null;
        }
        // With remoteRandom, each enabled connection is equally likely, e.g. nextInt(3) for three;
        // otherwise the first enabled one in list order.
        return settings.remoteRandom ? enabled.get(new Random().nextInt(enabled.size())) : enabled.get(0);
    }

    /** Called by the engine once connected; null when the app is not prepared for VPN. */
    @Override
    public ParcelFileDescriptor openTun() {
        Settings_General settings = profile;
        Builder builder = new Builder();
        builder.setSession(settings.profileName != null ? settings.profileName : getPackageName());
        try {
            // Expects "address/prefix"; a value without '/' throws an index error that the catch
            // turns into null.
            String[] address = (settings.ifconfig != null ? settings.ifconfig : "10.8.0.2/24").split("/");
            builder.addAddress(InetAddress.getByName(address[0]), Integer.parseInt(address[1]));
            if (settings.useDefaultRoute) {
                builder.addRoute(InetAddress.getByName("0.0.0.0"), 0);
            }
            // Routes are whitespace-separated CIDRs; an empty string splits to a single "" that is
            // skipped.
            for (String cidr : settings.routes.trim().split("\\s+")) {
                if (!cidr.isEmpty()) {
                    int len = Integer.parseInt(cidr.substring(cidr.indexOf('/') + 1));
                    builder.addRoute(network(cidr, len), len);
                }
            }
            // excludeRoute and IpPrefix need API 33, so exclusions are ignored on older releases.
            if (Build.VERSION.SDK_INT >= 33) {
                for (String cidr : settings.routesExcluded.trim().split("\\s+")) {
                    if (!cidr.isEmpty()) {
                        int len = Integer.parseInt(cidr.substring(cidr.indexOf('/') + 1));
                        builder.excludeRoute(new IpPrefix(network(cidr, len), len));
                    }
                }
            }
            for (String dns : new String[]{settings.dns1, settings.dns2}) {
                if (dns != null && !dns.isEmpty()) {
                    builder.addDnsServer(InetAddress.getByName(dns));
                }
            }
            if (settings.searchDomain != null && !settings.searchDomain.isEmpty()) {
                builder.addSearchDomain(settings.searchDomain);
            }
            // A zero or negative MTU falls back to 1500.
            builder.setMtu(settings.tunMtu > 0 ? settings.tunMtu : 1500);
            return builder.establish();
        } catch (RuntimeException | UnknownHostException e) {
            return null;
        }
    }

    /** The address of cidr ("a.b.c.d/len") with its host bits cleared. */
    private static InetAddress network(String cidr, int len) throws UnknownHostException {
        byte[] bytes = InetAddress.getByName(cidr.substring(0, cidr.indexOf('/'))).getAddress();
        for (int i = 0; i < bytes.length; i++) {
            int keep = Math.max(0, Math.min(8, len - 8 * i));
            bytes[i] &= (byte) (0xFF << (8 - keep));
        }
        return InetAddress.getByAddress(bytes);
    }

    /** Engine states arrive on the engine's thread; NOPROCESS (failed or closed) ends the service. */
    @Override
    public void onState(String state, ConnectionStatus level) {
        // Posting keeps engine, running and poll changes on the main thread, the same thread the
        // poll runs on.
        handler.post(() -> {
            if ("NOPROCESS".equals(state)) {
                // The engine has already ended, so this cleanup skips engine.stop.
                engine = null;
                running = false;
                handler.removeCallbacks(poll);
                stopForeground(true);
                stopSelf();
            }
            // Each state is forwarded, NOPROCESS after the cleanup.
            EventBusHelper.updateState(state, level);
        });
    }

    /** Stops a running engine, reports EXITING and ends the service; false when nothing ran. */
    public boolean stopVpn() {
        OpenVpnEngine current = engine;
        if (current == null) {
            return false;
        }
        // Cleared before stop so the poll sees null and a second call returns false.
        engine = null;
        current.stop();
        running = false;
        handler.removeCallbacks(poll);
        EventBusHelper.updateState("EXITING", ConnectionStatus.LEVEL_NOT_CONNECTED);
        stopForeground(true);
        stopSelf();
        return true;
    }

    @Override
    public void onDestroy() {
        stopVpn();
        // Skips clearing when a newer instance has already replaced this one.
        if (instance == this) {
            instance = null;
            ServiceHolder.service = null;
        }
        super.onDestroy();
    }

    /** Kilobytes, per second of the sampling interval when perSecond. */
    public static float toUnit(long bytes, boolean perSecond) {
        float kb = bytes / 1024f;
        // E.g. 2048 bytes gives 2.0, and with perSecond 2.0 divided by a one-second interval.
        return perSecond ? kb / POLL_SECONDS : kb;
    }

    /** 1024-based, e.g. "512 B", "4.0 KB", "1.5 MB/s". */
    public static String formatBytes(long bytes, boolean speed) {
        String suffix = speed ? "/s" : "";
        // Below 1024 the exact byte count is shown with no decimals.
        if (bytes < 1024) {
            return bytes + " B" + suffix;
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes / 1024.0;
        int unit = 0;
        // E.g. 1572864 bytes: 1536.0 KB becomes 1.5 MB. Division stops at TB, so larger values
        // show as 1024.0 TB or more.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.US keeps '.' as the decimal separator whatever the device locale.
        return String.format(Locale.US, "%.1f %s", value, units[unit]) + suffix;
    }
}
