package brisaro.grew.subflowervpn.ui;

import android.content.Intent;
import android.net.VpnService;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import app.request.StatReporter;

import io.reactivex.Scheduler;

import vpncore.EventBusHelper;
import vpncore.EventSubscriber;
import vpncore.ServiceHolder;
import vpncore.Settings_General;
import vpncore.StateListener;
import vpncore.ConnectionStatus;
import vpncore.Connection;

import java.io.BufferedReader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;
import java.util.Vector;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import brisaro.grew.subflowervpn.R;
import brisaro.grew.subflowervpn.SubflowerApp;
import brisaro.grew.subflowervpn.bean.NDBean;
import brisaro.grew.subflowervpn.qinasge.SubflowerService;
import brisaro.grew.subflowervpn.qinasge.SubflowerUtils;

import io.reactivex.disposables.Disposable;

import app.databinding.DrawerMenuBinding;

import app.activity.BaseActivity;
import app.activity.MessageEvent;

import kotlin.jvm.internal.Intrinsics;

import event.EventTypeMapper;

import io.reactivex.Observable;

import app.ui.MenuClickListener;
import app.ui.ActivityConfirmListener;
import app.ui.SilentDismissListener;
import app.ui.TimeoutConfirmListener;

import config.ConfigParser;
import network.Route;
import com.google.android.material.navigation.NavigationView;
import appcontext.ContextHolder;
import eventbus.EventBus;
import info.AppInfo;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class GulqjeActivity extends BaseActivity implements StateListener, EventSubscriber, Animation.AnimationListener, NavigationView.OnNavigationItemSelectedListener {
    public static final int defaultValue;
    public Animation scaleOnAnimation;
    public Animation scaleInAnimation;
    public BasePopupView optionsPopup;
    public BasePopupView loadingPopup;
    public int progressPercent;
    public BasePopupView confirmPopup;
    public boolean animationToggle;
    public int connectionState;
    public Disposable subscription;

    public GulqjeActivity() {
        super(R.layout.activity_gulqje);
    }

    @Override
    public final void setUpViews() {
        EventBusHelper.addStateListener(this);
        EventBusHelper.addEventSubscriber(this);

        ((DrawerMenuBinding) getBinding()).navigationView.setNavigationItemSelectedListener(this);
        ((DrawerMenuBinding) getBinding()).menuIcon.setOnClickListener(new MenuClickListener(this, 0));
        ((DrawerMenuBinding) getBinding()).avatarIcon.setOnClickListener(new MenuClickListener(this, 1));
        ((DrawerMenuBinding) getBinding()).closeIcon.setOnClickListener(new MenuClickListener(this, 2));
        ((DrawerMenuBinding) getBinding()).arrowIcon.setOnClickListener(new MenuClickListener(this, 3));
        ((DrawerMenuBinding) getBinding()).homeRow.setOnClickListener(new MenuClickListener(this, 4));
        ((DrawerMenuBinding) getBinding()).settingsRow.setOnClickListener(new MenuClickListener(this, 5));
        ((DrawerMenuBinding) getBinding()).footerRow.setOnClickListener(new MenuClickListener(this, 6));
        ((DrawerMenuBinding) getBinding()).logoutRow.setOnClickListener(new MenuClickListener(this, 7));
        ((DrawerMenuBinding) getBinding()).supportRow.setOnClickListener(new MenuClickListener(this, 8));
        ((DrawerMenuBinding) getBinding()).bannerRow.setOnClickListener(new MenuClickListener(this, 9));
    }

    @Override
    public final void initData() {
        ((DrawerMenuBinding) getBinding()).divider1.setVisibility(View.GONE);
        ((DrawerMenuBinding) getBinding()).divider2.setVisibility(View.GONE);
        ((DrawerMenuBinding) getBinding()).divider3.setVisibility(View.GONE);

        // Starts idle, with the tab 0 selection, which is the first primary node.
        updateConnectionUi(0);
        applyTabStyle(0);
    }

    @Override
    public final boolean isMainActivity() {
        return true;
    }

    /**
     * Only popups that exist and are showing are dismissed, so this is safe to call at any time.
     */
    public final void dismissPopups() {
        if (loadingPopup != null && loadingPopup.isShow()) {
            loadingPopup.dismiss();
        }
        if (confirmPopup != null && confirmPopup.isShow()) {
            confirmPopup.dismiss();
        }
        if (optionsPopup != null && optionsPopup.isShow()) {
            optionsPopup.dismiss();
        }
    }

    public final void connectVpn() {
        String Asujbd;
        Intent prepare = VpnService.prepare(this);
        if (prepare != null) {
            startActivityForResult(prepare, 1);
        } else {
            String Asujbaf = SubflowerUtils.Asujbaf();
            try {
                // Quotes are stripped before the Base64 decode. Any failure, including a null
                // source string, leaves Asujbd as "", which reads as zero lines; str then stays
                // empty and the whole setup below is skipped, so nothing is started and the UI
                // does not change.
                Asujbd = SubflowerUtils.Asujbd(new String(Base64.decode(Asujbaf != null ? Pattern.compile("\"").matcher(Asujbaf).replaceAll("") : null, Base64.DEFAULT), StandardCharsets.UTF_8).toCharArray(), 82);
            } catch (Exception e) {
                Asujbd = "";
            }
            if (Asujbd != null) {
                BufferedReader bufferedReader = new BufferedReader(new StringReader(Asujbd));
                String str = "";
                try {
                    while (true) {
                        String readLine = bufferedReader.readLine();
                        if (readLine == null) {
                            break;
                        }
                        // Replace the protocol with the one of the selected node
                        if (readLine.length() >= 5 && Intrinsics.areEqual(readLine.substring(0, 5), "proto")) {
                            String substring = readLine.substring(0, 5);
                            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                            NDBean.QData qdata = nodes.NodeSource.selected;
                            String transport = qdata != null ? qdata.getT() : null;
                            if (transport != null) {
                                String lowerCase = ((String) transport).toLowerCase();
                                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
                                transport = lowerCase;
                            }
                            readLine = substring + ' ' + transport;
                        }
                        // Replace the remote with the address and port of the selected node
                        if (readLine.length() >= 6 && Intrinsics.areEqual(readLine.substring(0, 6), "remote")) {
                            String substring2 = readLine.substring(0, 6);
                            Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String…ing(startIndex, endIndex)");
                            NDBean.QData qdata2 = nodes.NodeSource.selected;
                            String str2 = null;
                            String address = qdata2 != null ? qdata2.getA() : null;
                            NDBean.QData qdata3 = nodes.NodeSource.selected;
                            if (qdata3 != null) {
                                str2 = qdata3.getP();
                            }
                            readLine = substring2 + ' ' + address + ' ' + str2;
                        }
                        str = str + readLine + '\n';
                    }
                    bufferedReader.readLine();
                } catch (Exception e2) {
                    e2.getMessage();
                    str = "";
                }
                if (!(str == null || str.length() == 0)) {
                    ConfigParser configParser = new ConfigParser(6);
                    configParser.parse(new StringReader(str));
                    Settings_General settings_General = SubflowerApp.settings;
                    Settings_General settings_General2 = new Settings_General();
                    settings_General2.blankValue = "";
                    settings_General2.clientMode = false;
                    settings_General2.compLzo = false;
                    settings_General2.overrideDns = false;
                    settings_General2.remoteCertServer = false;
                    settings_General2.verifyX509 = false;
                    settings_General2.persistTun = false;
                    settings_General2.useTls = true;
                    settings_General2.pushPeerInfo = false;
                    settings_General2.mssFix = 0;
                    settings_General2.noBind = false;
                    // client and pull are removed once consumed so they stay out of the
                    // unknown-option scan at the end.
                    if (((HashMap) configParser.optionMap).containsKey("client") || ((HashMap) configParser.optionMap).containsKey("pull")) {
                        settings_General2.clientMode = true;
                        ((HashMap) configParser.optionMap).remove("pull");
                        ((HashMap) configParser.optionMap).remove("client");
                    }
                    // Index 0 of every option vector is the option name itself, so get(1) is the
                    // first argument. For example, "secret ta.key 1" has size 3: tlsAuthFile
                    // becomes "ta.key" and keyDirection becomes "1".
                    Vector option = configParser.getOption("secret", 1, 2);
                    // z starts true only when there is no secret option. It is cleared again by
                    // cert, pkcs12 and cryptoapicert, and it decides the auth-user-pass mapping
                    // further down.
                    boolean z = option == null;
                    if (option != null) {
                        settings_General2.authType = 4;
                        settings_General2.tlsAuthEnabled = true;
                        settings_General2.tlsAuthFile = (String) option.get(1);
                        if (option.size() == 3) {
                            settings_General2.keyDirection = (String) option.get(2);
                        }
                    }
                    Vector options = configParser.getOptions("route");
                    if (options != null) {
                        Iterator it = options.iterator();
                        String routes = "";
                        String routesExcluded = "";
                        while (it.hasNext()) {
                            Vector vector = (Vector) it.next();
                            String str3 = vector.size() >= 3 ? (String) vector.get(2) : "255.255.255.255";
                            String str4 = vector.size() >= 4 ? (String) vector.get(3) : "vpn_gateway";
                            String str5 = (String) vector.get(1);
                            try {
                                Route route = new Route(str5, str3);
                                if (str4.equals("net_gateway")) {
                                    routesExcluded = routesExcluded + route.toString() + " ";
                                    continue;
                                }
                                routes = routes + route.toString() + " ";
                            } catch (ArrayIndexOutOfBoundsException e3) {
                            } catch (NumberFormatException e4) {
                            }
                        }
                        // Both lists are space separated with a trailing space. They are written
                        // only when at least one route line exists.
                        settings_General2.routes = routes;
                        settings_General2.routesExcluded = routesExcluded;
                    }
                    if (configParser.getOption("route-nopull", 0, 0) != null) {
                        settings_General2.routeNoPull = true;
                    }
                    Vector options2 = configParser.getOptions("tls-auth");
                    if (options2 != null) {
                        for (Vector vector2 : (Vector<Vector>) options2) {
                            if (vector2 != null) {
                                // An "[inline]" tls-auth does not set the file or enable tls-auth,
                                // but its key direction is still taken.
                                if (!((String) vector2.get(1)).equals("[inline]")) {
                                    settings_General2.tlsAuthFile = (String) vector2.get(1);
                                    settings_General2.tlsAuthEnabled = true;
                                }
                                if (vector2.size() == 3) {
                                    settings_General2.keyDirection = (String) vector2.get(2);
                                }
                            }
                        }
                    }
                    // This runs after secret and tls-auth, so an explicit key-direction overrides
                    // the direction either of them set.
                    Vector option2 = configParser.getOption("key-direction", 1, 1);
                    if (option2 != null) {
                        settings_General2.keyDirection = (String) option2.get(1);
                    }
                    // tls-crypt-v2 is checked last, so it wins when both are present. keyDirection
                    // then holds the option name, not a direction value.
                    for (String str6 : new String[]{"tls-crypt", "tls-crypt-v2"}) {
                        Vector option3 = configParser.getOption(str6, 1, 1);
                        if (option3 != null) {
                            settings_General2.tlsAuthEnabled = true;
                            settings_General2.tlsAuthFile = (String) option3.get(1);
                            settings_General2.keyDirection = str6;
                        }
                    }
                    Vector options3 = configParser.getOptions("redirect-gateway");
                    if (options3 != null) {
                        ConfigParser.applyRedirect(settings_General2, options3, true);
                    }
                    Vector options4 = configParser.getOptions("redirect-private");
                    if (options4 != null) {
                        ConfigParser.applyRedirect(settings_General2, options4, false);
                    }
                    Vector option4 = configParser.getOption("mssfix", 0, 2);
                    if (option4 != null) {
                        // mssfix with no argument means 1450. The argument is parsed with no catch
                        // here, whereas a non-numeric tun-mtu below keeps the earlier value.
                        settings_General2.mssFix = option4.size() >= 2 ? Integer.parseInt((String) option4.get(1)) : 1450;
                    }
                    Vector option5 = configParser.getOption("tun-mtu", 1, 1);
                    if (option5 != null) {
                        try {
                            settings_General2.tunMtu = Integer.parseInt((String) option5.get(1));
                        } catch (NumberFormatException e5) {
                        }
                    }
                    Vector options5 = configParser.getOptions("dhcp-option");
                    if (options5 != null) {
                        for (Vector vector3 : (Vector<Vector>) options5) {
                            String str7 = (String) vector3.get(1);
                            String str8 = (String) vector3.get(2);
                            if (str7.equals("DOMAIN")) {
                                settings_General2.searchDomain = (String) vector3.get(2);
                            } else if (str7.equals("DNS")) {
                                settings_General2.useDns = true;
                                if (settings_General2.dns1.equals("9.9.9.9")) {
                                    settings_General2.dns1 = str8;
                                    settings_General2.dns2 = "";
                                } else {
                                    settings_General2.dns2 = str8;
                                }
                            }
                        }
                    }
                    Vector option6 = configParser.getOption("ifconfig", 2, 2);
                    if (option6 != null) {
                        try {
                            settings_General2.ifconfig = new Route((String) option6.get(1), (String) option6.get(2)).toString();
                        } catch (NumberFormatException e6) {
                        }
                    }
                    if (configParser.getOption("remote-random-hostname", 0, 0) != null) {
                        settings_General2.remoteRandomHostname = true;
                    }
                    if (configParser.getOption("float", 0, 0) != null) {
                        settings_General2.floatMode = true;
                    }
                    if (configParser.getOption("comp-lzo", 0, 1) != null) {
                        settings_General2.compLzo = true;
                    }
                    Vector option7 = configParser.getOption("ncp-ciphers", 1, 1);
                    Vector option8 = configParser.getOption("data-ciphers", 1, 1);
                    Vector option9 = configParser.getOption("cipher", 1, 1);
                    if (option9 != null) {
                        settings_General2.cipher = (String) option9.get(1);
                    }
                    // data-ciphers takes precedence; ncp-ciphers is used only when data-ciphers is
                    // absent.
                    if (option8 != null) {
                        settings_General2.dataCiphers = (String) option8.get(1);
                    } else if (option7 != null) {
                        settings_General2.dataCiphers = (String) option7.get(1);
                    }
                    Vector option10 = configParser.getOption("tls-cert-profile", 1, 1);
                    if (option10 != null) {
                        String str9 = (String) option10.get(1);
                        // Only these four profile names are accepted; any other value leaves
                        // tlsCertProfile unchanged.
                        for (String str10 : new String[]{"insecure", "preferred", "legacy", "suiteb"}) {
                            if (str10.equals(str9)) {
                                settings_General2.tlsCertProfile = str9;
                                break;
                            }
                        }
                    }
                    Vector option11 = configParser.getOption("provider", 1, 9);
                    if (option11 != null) {
                        String lowerCase2 = ((String) option11.get(1)).toLowerCase(Locale.ROOT);
                        if (lowerCase2.equals("legacy:default") || lowerCase2.equals("default:legacy")) {
                            settings_General2.legacyProvider = true;
                        }
                        // The scan covers the whole vector, the option name included, so "legacy"
                        // counts in any position.
                        Iterator it2 = option11.iterator();
                        while (it2.hasNext()) {
                            if ("legacy".equals(((String) it2.next()).toLowerCase(Locale.ROOT))) {
                                settings_General2.legacyProvider = true;
                            }
                        }
                    }
                    Vector option12 = configParser.getOption("compat-mode", 1, 1);
                    if (option12 != null) {
                        Scanner scanner = new Scanner((String) option12.get(1));
                        scanner.useDelimiter("\\.");
                        // "2.4.7" becomes 2*10000 + 4*100 + 7 = 20407. A version with fewer than
                        // three numeric parts makes Scanner throw.
                        settings_General2.compatVersion = (scanner.nextInt() * 10000) + (scanner.nextInt() * 100) + scanner.nextInt();
                    }
                    Vector option13 = configParser.getOption("auth", 1, 1);
                    if (option13 != null) {
                        settings_General2.authAlg = (String) option13.get(1);
                    }
                    Vector option14 = configParser.getOption("ca", 1, 1);
                    if (option14 != null) {
                        settings_General2.caFile = (String) option14.get(1);
                    }
                    Vector options6 = configParser.getOptions("peer-fingerprint");
                    if (options6 != null) {
                        settings_General2.peerFingerprint = true;
                        for (Vector vector4 : (Vector<Vector>) options6) {
                            // Each fingerprint is appended with a trailing newline. A "[[INLINE]]"
                            // prefix, 10 characters long, is cut off first.
                            settings_General2.fingerprintText = ((String) vector4.get(1)).startsWith("[[INLINE]]") ? new StringBuilder().append(settings_General2.fingerprintText).append(((String) vector4.get(1)).substring(10)).append("\n").toString() : new StringBuilder().append(settings_General2.fingerprintText).append((String) vector4.get(1)).append("\n").toString();
                        }
                    }
                    Vector option15 = configParser.getOption("cert", 1, 1);
                    if (option15 != null) {
                        settings_General2.certFile = (String) option15.get(1);
                        // Later credential options override earlier ones: cert sets 0, and pkcs12
                        // or cryptoapicert below set 2.
                        settings_General2.authType = 0;
                        z = false;
                    }
                    Vector option16 = configParser.getOption("key", 1, 1);
                    if (option16 != null) {
                        settings_General2.keyFile = (String) option16.get(1);
                    }
                    Vector option17 = configParser.getOption("pkcs12", 1, 1);
                    if (option17 != null) {
                        settings_General2.pkcs12File = (String) option17.get(1);
                        settings_General2.authType = 2;
                        z = false;
                    }
                    if (configParser.getOption("cryptoapicert", 1, 1) != null) {
                        settings_General2.authType = 2;
                        z = false;
                    }
                    Vector option18 = configParser.getOption("compat-names", 1, 2);
                    Vector option19 = configParser.getOption("no-name-remapping", 1, 1);
                    Vector option20 = configParser.getOption("tls-remote", 1, 1);
                    if (option20 != null) {
                        settings_General2.remoteName = (String) option20.get(1);
                        settings_General2.verifyX509 = true;
                        settings_General2.remoteNameType = 0;
                        // tls-remote uses type 0, or 1 when compat-names has two arguments or
                        // no-name-remapping is present.
                        if ((option18 != null && option18.size() > 2) || option19 != null) {
                            settings_General2.remoteNameType = 1;
                        }
                    }
                    // This runs after tls-remote, so verify-x509-name overrides its name and type.
                    // "name" gives 3, "name-prefix" 4, "subject" or no type 2; an unknown type
                    // keeps the earlier value.
                    Vector option21 = configParser.getOption("verify-x509-name", 1, 2);
                    if (option21 != null) {
                        settings_General2.remoteName = (String) option21.get(1);
                        settings_General2.verifyX509 = true;
                        if (option21.size() > 2) {
                            String str11 = (String) option21.get(2);
                            switch (str11) {
                                case "name":
                                    settings_General2.remoteNameType = 3;
                                    break;
                                case "name-prefix":
                                    settings_General2.remoteNameType = 4;
                                    break;
                                case "subject":
                                    settings_General2.remoteNameType = 2;
                                    break;
                            }
                        } else {
                            settings_General2.remoteNameType = 2;
                        }
                    }
                    Vector option22 = configParser.getOption("x509-username-field", 1, 1);
                    if (option22 != null) {
                        settings_General2.usernameField = (String) option22.get(1);
                    }
                    Vector option23 = configParser.getOption("verb", 1, 1);
                    if (option23 != null) {
                        String str12 = (String) option23.get(1);
                    }
                    if (configParser.getOption("nobind", 0, 0) != null) {
                        settings_General2.noBind = true;
                    }
                    if (configParser.getOption("persist-tun", 0, 0) != null) {
                        settings_General2.persistTun = true;
                    }
                    if (configParser.getOption("push-peer-info", 0, 0) != null) {
                        settings_General2.pushPeerInfo = true;
                    }
                    Vector option24 = configParser.getOption("connect-retry", 1, 2);
                    if (option24 != null) {
                        settings_General2.connectRetry = (String) option24.get(1);
                        if (option24.size() > 2) {
                            settings_General2.connectRetryWait = (String) option24.get(2);
                        }
                    }
                    Vector option25 = configParser.getOption("connect-retry-max", 1, 1);
                    if (option25 != null) {
                        settings_General2.connectRetryMax = (String) option25.get(1);
                    }
                    Vector options7 = configParser.getOptions("remote-cert-tls");
                    if (options7 != null) {
                        // Only the first remote-cert-tls entry is checked. Any value other than
                        // "server" is stored back under "remotetls", so it stays in optionMap for
                        // the validity scan.
                        if (((String) ((Vector) options7.get(0)).get(1)).equals("server")) {
                            settings_General2.remoteCertServer = true;
                        } else {
                            ((HashMap) configParser.optionMap).put("remotetls", options7);
                        }
                    }
                    Vector option26 = configParser.getOption("auth-user-pass", 0, 1);
                    if (option26 != null) {
                        // z is still true only when no secret, cert, pkcs12 or cryptoapicert
                        // option was seen. auth-user-pass then maps as follows: no such option
                        // gives 3, after cert (0) it gives 5, after pkcs12 or cryptoapicert (2) it
                        // gives 7, and after secret (4) the type stays 4.
                        if (z) {
                            settings_General2.authType = 3;
                        } else {
                            int i = settings_General2.authType;
                            if (i == 0) {
                                settings_General2.authType = 5;
                            } else if (i == 2) {
                                settings_General2.authType = 7;
                            }
                        }
                        option26.size();
                    }
                    Vector option27 = configParser.getOption("auth-retry", 1, 1);
                    if (option27 != null) {
                        if (!((String) option27.get(1)).equals("none")) {
                            if (!((String) option27.get(1)).equals("nointeract")) {
                                ((String) option27.get(1)).equals("interact");
                            }
                        }
                    }
                    Vector option28 = configParser.getOption("crl-verify", 1, 2);
                    if (option28 != null) {
                        // "crl-verify <path> dir" has size 3. The whole line, name included, is
                        // joined with spaces and appended to customConfig. Both branches below
                        // produce the same joined text.
                        if (option28.size() == 3 && ((String) option28.get(2)).equals("dir")) {
                            StringBuilder builder = new StringBuilder().append(settings_General2.customConfig);
                            String joined;
                            if (Build.VERSION.SDK_INT > 26) {
                                StringBuilder joinBuilder = new StringBuilder();
                                Iterator iterator = option28.iterator();
                                if (iterator.hasNext()) {
                                    while (true) {
                                        joinBuilder.append((CharSequence) iterator.next());
                                        if (!iterator.hasNext()) {
                                            break;
                                        }
                                        joinBuilder.append((CharSequence) " ");
                                    }
                                }
                                joined = joinBuilder.toString();
                            } else {
                                joined = TextUtils.join(" ", option28);
                            }
                            settings_General2.customConfig = builder.append(joined).append("\n").toString();
                        } else {
                            settings_General2.crlFile = (String) option28.get(1);
                        }
                    }
                    android.util.Pair<Connection, Connection[]> parseInline = configParser.parseInline(null);
                    // The top-level inline parse supplies the connections. Any connection blocks
                    // replace that array whole, one entry per block.
                    settings_General2.connections = (Connection[]) parseInline.second;
                    Vector options8 = configParser.getOptions("connection");
                    if (options8 != null) {
                        settings_General2.connections = new Connection[options8.size()];
                        int i2 = 0;
                        for (Vector vector5 : (Vector<Vector>) options8) {
                            String str13 = (String) vector5.get(1);
                            Connection defaultConnection = (Connection) parseInline.first;
                            ConfigParser configParser2 = new ConfigParser(6);
                            // The first 10 characters of each block are skipped before parsing.
                            // The block inherits defaults from the top-level connection, and only
                            // its first parsed connection is kept.
                            configParser2.parse(new StringReader(str13.substring(10)));
                            android.util.Pair<Connection, Connection[]> parseInline2 = configParser2.parseInline(defaultConnection);
                            settings_General2.connections[i2] = ((Connection[]) parseInline2.second)[0];
                            i2++;
                        }
                    }
                    if (configParser.getOption("remote-random", 0, 0) != null) {
                        settings_General2.remoteRandom = true;
                    }
                    Vector option29 = configParser.getOption("proto-force", 1, 1);
                    if (option29 != null) {
                        String str14 = (String) option29.get(1);
                        boolean z2 = str14.equals("udp");
                        if (str14.equals("tcp")) {
                            z2 = false;
                        }
                        for (Connection connection : settings_General2.connections) {
                            if (connection.useUdp == z2) {
                                connection.enabled = false;
                            }
                        }
                    }
                    // FRIENDLY_NAME is checked after PROFILE, so it wins. Both are overwritten at
                    // 591 in any case.
                    for (String str15 : new String[]{"PROFILE", "FRIENDLY_NAME"}) {
                        Vector vector6 = (Vector) ((HashMap) configParser.envMap).get(str15);
                        if (vector6 != null && vector6.size() > 1) {
                            settings_General2.profileName = (String) vector6.get(1);
                        }
                    }
                    Vector vector7 = (Vector) ((HashMap) configParser.envMap).get("USERNAME");
                    if (vector7 != null && vector7.size() > 1) {
                        String str16 = (String) vector7.get(1);
                    }
                    // Keys in keysToRemove are dropped before the validity scan, so they never
                    // mark the profile as having unknown options.
                    for (String str17 : (String[]) configParser.keysToRemove) {
                        ((HashMap) configParser.optionMap).remove(str17);
                    }
                    boolean z3 = false;
                    // One entry failing isValid is enough to set z3. When it is set, every option
                    // still left in optionMap is described into customConfig, not only the invalid
                    // ones.
                    for (Vector vector8 : (Collection<Vector>) ((HashMap) configParser.optionMap).values()) {
                        Iterator it3 = vector8.iterator();
                        while (it3.hasNext()) {
                            if (!configParser.isValid((Vector) it3.next())) {
                                z3 = true;
                            }
                        }
                    }
                    if (z3) {
                        settings_General2.customConfig = settings_General2.customConfig + "";
                        for (Vector vector9 : (Collection<Vector>) ((HashMap) configParser.optionMap).values()) {
                            settings_General2.customConfig += configParser.describe(vector9);
                        }
                        settings_General2.hasUnknownOptions = true;
                    }
                    if (settings_General2.remoteName.equals(settings_General2.blankValue)) {
                        settings_General2.remoteName = "";
                    }
                    // The new settings replace the previous global object whole; nothing from
                    // earlier runs carries over. The intent below carries only the uuid and
                    // version 0, so this assignment must come before the service start.
                    SubflowerApp.settings = settings_General2;
                    Settings_General settings_General3 = SubflowerApp.settings;
                    if (settings_General3 != null) {
                        NDBean.QData qdata4 = nodes.NodeSource.selected;
                        String mode = qdata4 != null ? qdata4.getQ() : null;
                        if (mode != null) {
                            String upperCase = ((String) mode).toUpperCase();
                            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase()");
                            mode = upperCase;
                        }
                        // profileName becomes the selected node's getQ in upper case, or null when
                        // no node is selected.
                        settings_General3.profileName = (String) mode;
                        String str18 = getPackageName();
                        Intent intent = new Intent(this, SubflowerService.class);
                        intent.putExtra(str18 + ".profileUUID", settings_General3.uuid.toString());
                        intent.putExtra(str18 + ".profileVersion", 0);
                        // From API 26 the service is started through a separate call; older
                        // versions use startService.
                        if (Build.VERSION.SDK_INT >= 26) {
                            ContextCompat.startForegroundService(this, intent);
                        } else {
                            startService(intent);
                        }
                        updateConnectionUi(1);
                        if (scaleInAnimation == null) {
                            scaleInAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_scale_in);
                        }
                        if (scaleOnAnimation == null) {
                            scaleOnAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_scale_on);
                        }
                        ((DrawerMenuBinding) getBinding()).shareRow.startAnimation(scaleInAnimation);
                        ((DrawerMenuBinding) getBinding()).feedbackRow.startAnimation(scaleInAnimation);
                        ((DrawerMenuBinding) getBinding()).aboutRow.startAnimation(scaleInAnimation);
                        ((DrawerMenuBinding) getBinding()).rateRow.startAnimation(scaleInAnimation);
                        // true means the next onAnimationEnd switches to scaleOnAnimation. Both
                        // animations report to this activity, so they keep alternating while
                        // connectionState is 1 or 2.
                        animationToggle = true;
                        Animation animation = scaleInAnimation;
                        if (animation != null) {
                            animation.setAnimationListener(this);
                        }
                        Animation animation2 = scaleOnAnimation;
                        if (animation2 != null) {
                            animation2.setAnimationListener(this);
                        }
                        // requestTime is the start point for the setup time measured at CONNECTED
                        // and the time reported in updateConnectionUi(2).
                        nodes.NodeSource.requestTime = System.currentTimeMillis();
                        // The 50 ms ticks are kept in subscription so releaseSubscription can stop
                        // them on disconnect. A null scheduler fails fast here, after the service
                        // has already been started.
                        Observable<Long> ticks = Observable.interval(50L, TimeUnit.MILLISECONDS);
                        Scheduler scheduler = AndroidSchedulers.mainThread();
                        if (scheduler == null) {
                            throw new NullPointerException("scheduler == null");
                        }
                        this.subscription = ticks.observeOn(scheduler).doOnNext(new TimeoutConfirmListener(this, 0)).subscribe();
                    }
                }
            }
        }
    }

    /**
     * i selects the highlighted label and the node list: 0 uses the primary list, 1 the tertiary
     * list, 2 the secondary list. 1 and 2 fall back to the first primary entry. Null lists are
     * tolerated, but an empty list throws on get(0).
     */
    public final void applyTabStyle(int i) {
        NDBean.QData data = null;
        List<NDBean.QData> qList;
        if (i == 0) {
            ((DrawerMenuBinding) getBinding()).versionText.setTextColor(getResources().getColor(R.color.white));
            ((DrawerMenuBinding) getBinding()).emailText.setTextColor(getResources().getColor(R.color.htab_text));
            ((DrawerMenuBinding) getBinding()).phoneText.setTextColor(getResources().getColor(R.color.htab_text));
            List list = nodes.NodeSource.primaryNodes;
            List list2 = nodes.NodeSource.primaryNodes;
            if (list2 != null) {
                NDBean nDBean = (NDBean) list2.get(0);
                if (nDBean != null) {
                    qList = nDBean.getQList();
                    if (qList != null) {
                        data = qList.get(0);
                    }
                }
            }
            nodes.NodeSource.selected = data;
        } else if (i == 1) {
            ((DrawerMenuBinding) getBinding()).versionText.setTextColor(getResources().getColor(R.color.htab_text));
            ((DrawerMenuBinding) getBinding()).emailText.setTextColor(getResources().getColor(R.color.white));
            ((DrawerMenuBinding) getBinding()).phoneText.setTextColor(getResources().getColor(R.color.htab_text));
            List list3 = nodes.NodeSource.primaryNodes;
            List list4 = nodes.NodeSource.tertiaryNodes;
            NDBean nDBean2;
            List<NDBean.QData> qList2;
            NDBean.QData data2;
            if (list4 != null && (nDBean2 = (NDBean) list4.get(0)) != null && (qList2 = nDBean2.getQList()) != null) {
                data2 = qList2.get(0);
            } else {
                data2 = null;
            }
            nodes.NodeSource.selected = data2;
            // Fall back to the first primary node
            if (data2 == null) {
                List primary = nodes.NodeSource.primaryNodes;
                if (primary != null) {
                    NDBean fallbackBean = (NDBean) primary.get(0);
                    if (fallbackBean != null) {
                        qList = fallbackBean.getQList();
                        if (qList != null) {
                            data = qList.get(0);
                        }
                    }
                }
                nodes.NodeSource.selected = data;
            }
        } else if (i == 2) {
            ((DrawerMenuBinding) getBinding()).versionText.setTextColor(getResources().getColor(R.color.htab_text));
            ((DrawerMenuBinding) getBinding()).emailText.setTextColor(getResources().getColor(R.color.htab_text));
            ((DrawerMenuBinding) getBinding()).phoneText.setTextColor(getResources().getColor(R.color.white));
            List list5 = nodes.NodeSource.primaryNodes;
            List list6 = nodes.NodeSource.secondaryNodes;
            NDBean nDBean3;
            List<NDBean.QData> qList3;
            NDBean.QData data3;
            if (list6 != null && (nDBean3 = (NDBean) list6.get(0)) != null && (qList3 = nDBean3.getQList()) != null) {
                data3 = qList3.get(0);
            } else {
                data3 = null;
            }
            nodes.NodeSource.selected = data3;
            // Fall back to the first primary node
            if (data3 == null) {
                List primary = nodes.NodeSource.primaryNodes;
                if (primary != null) {
                    NDBean fallbackBean = (NDBean) primary.get(0);
                    if (fallbackBean != null) {
                        qList = fallbackBean.getQList();
                        if (qList != null) {
                            data = qList.get(0);
                        }
                    }
                }
                nodes.NodeSource.selected = data;
            }
        }
        List list7 = nodes.NodeSource.primaryNodes;
        // mode is stored even for values other than 0 to 2; those leave the selection unchanged.
        nodes.NodeSource.mode = i;
        updateProfileView();
    }

    @Override
    public final void onMessageEvent(MessageEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        super.onMessageEvent(event);
        // Type 0 refreshes the node header before connecting, so the header matches the node used.
        if (EventTypeMapper.ordinal(event.type) == 0) {
            updateProfileView();
            connectVpn();
        }
    }

    public final void updateProfileView() {
        List list = nodes.NodeSource.primaryNodes;
        NDBean.QData data2 = nodes.NodeSource.selected;
        if (data2 != null) {
            ((DrawerMenuBinding) getBinding()).vipIcon.setImageResource(data2.getIcon());
            DrawerMenuBinding binding = (DrawerMenuBinding) getBinding();
            // A selected node whose getQ is null throws here.
            String upperCase = data2.getQ().toUpperCase();
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase()");
            binding.titleText.setText(upperCase);
        }
    }

    /**
     * 0 resets to idle and zeroes progress, 1 shows connecting progress, 2 shows connected and
     * reports statistics. Any other value changes nothing. qrIcon is hidden for 0 and 1.
     */
    public final void updateConnectionUi(int i) {
        if (i == 0) {
            connectionState = 0;
            progressPercent = 0;
            ((DrawerMenuBinding) getBinding()).homeRow.setVisibility(View.VISIBLE);
            ((DrawerMenuBinding) getBinding()).statusText.setText("");
            ((DrawerMenuBinding) getBinding()).settingsRow.setVisibility(View.GONE);
        } else if (i == 1) {
            connectionState = 1;
            // Each call with 1 adds one percent, so three calls show "3%".
            progressPercent++;
            ((DrawerMenuBinding) getBinding()).homeRow.setVisibility(View.GONE);
            ((DrawerMenuBinding) getBinding()).statusText.setText(progressPercent + "%");
            ((DrawerMenuBinding) getBinding()).statusText.setVisibility(View.VISIBLE);
            ((DrawerMenuBinding) getBinding()).settingsRow.setVisibility(View.VISIBLE);
        } else if (i != 2) {
            return;
        } else {
            connectionState = 2;
            ((DrawerMenuBinding) getBinding()).homeRow.setVisibility(View.GONE);
            ((DrawerMenuBinding) getBinding()).statusText.setText(progressPercent + "%");
            ((DrawerMenuBinding) getBinding()).statusText.setVisibility(View.GONE);
            ((DrawerMenuBinding) getBinding()).settingsRow.setVisibility(View.VISIBLE);
            ((DrawerMenuBinding) getBinding()).qrIcon.setVisibility(View.VISIBLE);
            long j = nodes.NodeSource.sessionSeconds;
            long currentTimeMillis = System.currentTimeMillis();
            // Both timestamps are truncated to whole seconds before they are subtracted.
            // requestTime 10999 ms and now 12001 ms give 12 - 10 = 2 s, although only 1.002 s
            // passed.
            StatReporter.sendDetailedEvent(25, 0, 3, j, (currentTimeMillis / 1000) - (nodes.NodeSource.requestTime / 1000), nodes.NodeSource.bytesIn, nodes.NodeSource.bytesOut, nodes.NodeSource.peakIn, nodes.NodeSource.peakOut);
            return;
        }
        ((DrawerMenuBinding) getBinding()).qrIcon.setVisibility(View.GONE);
    }

    public final void disconnect() {
        // Only a connected session (state 2) gets its duration computed from connectedTime and
        // reported.
        if (nodes.NodeSource.state == 2) {
            long currentTimeMillis = System.currentTimeMillis();
            nodes.NodeSource.sessionSeconds = (currentTimeMillis / 1000) - (nodes.NodeSource.connectedTime / 1000);
            StatReporter.sendDetailedEvent(26, 0, 0, nodes.NodeSource.sessionSeconds, 0L, nodes.NodeSource.bytesIn, nodes.NodeSource.bytesOut, nodes.NodeSource.peakIn, nodes.NodeSource.peakOut);
        }
        // A failure while stopping is only logged; the UI reset and counter clearing below still
        // run.
        try {
            SubflowerService subflowerService = ServiceHolder.service;
            if (subflowerService != null) {
                subflowerService.stopVpn();
            }
            Process process = ServiceHolder.process;
            if (process != null) {
                process.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        animationToggle = false;
        // The tick subscription is disposed before the UI is reset, so no tick can move it out of
        // state 0 again.
        releaseSubscription();
        ((DrawerMenuBinding) getBinding()).qrIcon.clearAnimation();
        ((DrawerMenuBinding) getBinding()).shareRow.clearAnimation();
        ((DrawerMenuBinding) getBinding()).feedbackRow.clearAnimation();
        ((DrawerMenuBinding) getBinding()).aboutRow.clearAnimation();
        ((DrawerMenuBinding) getBinding()).rateRow.clearAnimation();
        updateConnectionUi(0);
        // The counters are zeroed only after the report above has read them.
        nodes.NodeSource.bytesIn = 0;
        nodes.NodeSource.bytesOut = 0;
        nodes.NodeSource.peakIn = 0;
        nodes.NodeSource.peakOut = 0;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        Animation animation2;
        // Pulsing continues only in state 1 (the wave views) or state 2 (qrIcon). State 0, or a
        // missing animation, lets the chain stop.
        if (connectionState == 2) {
            if (animationToggle) {
                animation2 = this.scaleInAnimation;
                if (animation2 == null) {
                    return;
                }
                animationToggle = false;
            } else {
                animation2 = this.scaleOnAnimation;
                if (animation2 == null) {
                    return;
                }
                animationToggle = true;
            }
            ((DrawerMenuBinding) getBinding()).qrIcon.startAnimation(animation2);
        } else if (connectionState == 1) {
            if (animationToggle) {
                animation2 = this.scaleInAnimation;
                if (animation2 == null) {
                    return;
                }
                animationToggle = false;
            } else {
                animation2 = this.scaleOnAnimation;
                if (animation2 == null) {
                    return;
                }
                animationToggle = true;
            }
            ((DrawerMenuBinding) getBinding()).shareRow.startAnimation(animation2);
            ((DrawerMenuBinding) getBinding()).feedbackRow.startAnimation(animation2);
            ((DrawerMenuBinding) getBinding()).aboutRow.startAnimation(animation2);
            ((DrawerMenuBinding) getBinding()).rateRow.startAnimation(animation2);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    /** The drawer items open settings, privacy, suggest and version; the drawer then closes. */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        Class<?> screen = id == R.id.nav_settings ? BrtngbActivity.class : id == R.id.nav_privacy ? BdiwwpActivity.class
                : id == R.id.nav_suggest ? VleiaiActivity.class : id == R.id.nav_version ? HimaioActivity.class : null;
        if (screen != null) {
            startActivity(new Intent(this, screen));
        }
        ((DrawerMenuBinding) getBinding()).drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * The field is cleared after disposal, so repeated calls are no-ops.
     */
    public final void releaseSubscription() {
        Disposable subscription = this.subscription;
        if (subscription != null) {
            subscription.dispose();
            this.subscription = null;
        }
    }

    /**
     * i is passed through unchanged to ActivityConfirmListener.
     */
    public final void showConfirmPopup(int i) {
        confirmPopup = new XPopup.Builder(this).isDarkTheme(true).asConfirm(null, getResources().getString(R.string.popup_content), new ActivityConfirmListener(this, i), new SilentDismissListener()).show();
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Request code 1 matches the consent request in connectVpn, and -1 is RESULT_OK. A
        // declined consent starts nothing.
        if (i == 1 && i2 == -1) {
            connectVpn();
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onStateChanged(String str, ConnectionStatus connectionStatus, Intent intent) {
        if (str != null) {
            List list = nodes.NodeSource.primaryNodes;
        }
        int i = 1;
        if (str != null) {
            int hashCode = str.hashCode();
            // Each hash branch also checks equals, so only the exact strings match. EXITING and
            // NOPROCESS set state 0, post event 5 with "00:00:00" and return early. CONNECTED sets
            // state 2. Anything else, null included, sets state 1.
            if (hashCode != -2087582999) {
                if (hashCode != -597398044 ? hashCode == 1403999598 && str.equals("NOPROCESS") : str.equals("EXITING")) {
                    nodes.NodeSource.state = 0;
                    EventBus eventBus = EventBus.getDefault();
                    MessageEvent messageEvent = new MessageEvent(5);
                    messageEvent.extras.putString("key_string", "00:00:00");
                    eventBus.post(messageEvent);
                    return;
                }
                List list2 = nodes.NodeSource.primaryNodes;
            } else {
                if (str.equals("CONNECTED")) {
                    Intent intent2 = new Intent("brisaro.grew.subflowervpn.tm");
                    intent2.setPackage(AppInfo.getPackageName());
                    startService(intent2);
                    List list4 = nodes.NodeSource.primaryNodes;
                    long currentTimeMillis = System.currentTimeMillis();
                    // Here sessionSeconds holds the setup time from request to connect.
                    // disconnect() overwrites it with the connected duration.
                    nodes.NodeSource.sessionSeconds = (currentTimeMillis / 1000) - (nodes.NodeSource.requestTime / 1000);
                    nodes.NodeSource.connectedTime = System.currentTimeMillis();
                    ((DrawerMenuBinding) getBinding()).shareRow.clearAnimation();
                    ((DrawerMenuBinding) getBinding()).feedbackRow.clearAnimation();
                    ((DrawerMenuBinding) getBinding()).aboutRow.clearAnimation();
                    ((DrawerMenuBinding) getBinding()).rateRow.clearAnimation();
                    i = 2;
                } else {
                    List list5 = nodes.NodeSource.primaryNodes;
                }
            }
        } else {
            List list6 = nodes.NodeSource.primaryNodes;
        }
        nodes.NodeSource.state = i;
    }

    @Override
    public final void onByteCountUpdated(long rawDownload, long rawUpload, long download, long upload) {
        long j = rawDownload;
        long j2 = rawUpload;
        long j3 = download;
        long j4 = upload;
        boolean running = SubflowerService.running;
        try {
            Settings_General settings = SubflowerApp.settings;
            ContextHolder.getApplication().getResources();
            float unit = SubflowerService.toUnit(j, false);
            ContextHolder.getApplication().getResources();
            float unit2 = SubflowerService.toUnit(j2, false);
            ContextHolder.getApplication().getResources();
            float unit3 = SubflowerService.toUnit(j3, true);
            ContextHolder.getApplication().getResources();
            float unit4 = SubflowerService.toUnit(j4, true);
            // A zero or negative sample leaves the last peak in place. The totals are always
            // overwritten. The cast drops the fractional part, so 12.9 becomes 12. Any exception
            // here is swallowed.
            if (0.0f < unit3) {
                nodes.NodeSource.peakIn = (long) unit3;
            }
            if (0.0f < unit4) {
                nodes.NodeSource.peakOut = (long) unit4;
            }
            nodes.NodeSource.bytesIn = (long) unit;
            nodes.NodeSource.bytesOut = (long) unit2;
        } catch (Exception e) {
            e.getMessage();
        }
    }

    static {
        defaultValue = 0;
    }
}
