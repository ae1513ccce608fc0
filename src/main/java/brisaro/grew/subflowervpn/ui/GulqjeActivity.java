/*
 * Main VPN screen: it wires the drawer views, lets a tab pick a node from nodes.NodeSource, and on
 * connect turns an embedded text template into a Settings_General profile that SubflowerService is
 * started with. connectVpn first asks for VPN consent. It then rewrites the template's proto and
 * remote lines from nodes.NodeSource.selected, parses each option into the profile, stores the
 * profile in SubflowerApp.settings and starts the service, the row animations and a 50 ms ticker.
 * The state and byte-count callbacks write timings and traffic figures into static fields of
 * nodes.NodeSource, which updateConnectionUi and disconnect read when they report statistics. A
 * node has to be selected, as applyTabStyle does from initData, before connectVpn runs, because
 * its values are spliced into the config text.
 */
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

/**
 * setUpViews registers this activity with EventBusHelper, so the state and byte-count callbacks
 * below can be delivered to it. It also acts as the listener for its own animations and for the
 * navigation drawer menu.
 */
public final class GulqjeActivity extends BaseActivity implements StateListener, EventSubscriber, Animation.AnimationListener, NavigationView.OnNavigationItemSelectedListener {
    /**
     * Loaded lazily from anim_scale_on in connectVpn. onAnimationEnd picks it next whenever
     * animationToggle is false and then sets the toggle to true.
     */
    public Animation scaleOnAnimation;
    /**
     * Loaded lazily from anim_scale_in. It starts the connecting pulse on the four rows, and
     * onAnimationEnd picks it next whenever animationToggle is true.
     */
    public Animation scaleInAnimation;
    /**
     * One of the three popups that dismissPopups closes when it is showing.
     */
    public BasePopupView optionsPopup;
    public BasePopupView loadingPopup;
    /**
     * Percentage shown in statusText. updateConnectionUi(0) resets it to 0, and each
     * updateConnectionUi(1) call adds one before showing it, so three calls after a reset show
     * "3%". This class sets no upper bound on it.
     */
    public int progressPercent;
    /**
     * Set by showConfirmPopup and kept so that dismissPopups can close it.
     */
    public BasePopupView confirmPopup;
    /**
     * Chooses the next animation in onAnimationEnd: true means scaleInAnimation comes next and
     * false means scaleOnAnimation. disconnect sets it back to false.
     */
    public boolean animationToggle;
    /**
     * The last value passed to updateConnectionUi, limited to 0, 1 or 2 because other values
     * return before it is assigned. onAnimationEnd uses 1 for the row pulse and 2 for the qrIcon
     * pulse.
     */
    public int connectionState;
    /**
     * Handle of the 50 ms ticker started by connectVpn. releaseSubscription disposes it and sets
     * it back to null.
     */
    public Disposable subscription;

    /**
     * Passes the layout resource to BaseActivity. Throughout this class, the binding that
     * BaseActivity returns from getBinding is cast to DrawerMenuBinding.
     */
    public GulqjeActivity() {
        super(R.layout.activity_gulqje);
    }

    /**
     * Registers this activity for connection callbacks and gives each clickable view its own
     * MenuClickListener. The second argument, 0 to 9, differs for each view, so one listener class
     * serves all ten views.
     */
    @Override
    public final void setUpViews() {
        // Both registrations happen while the views are set up, before any connect can start, so
        // the callbacks below can reach this activity from the first connection on.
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

    /**
     * Puts the screen into its idle state and selects tab 0.
     */
    @Override
    public final void initData() {
        ((DrawerMenuBinding) getBinding()).divider1.setVisibility(View.GONE);
        ((DrawerMenuBinding) getBinding()).divider2.setVisibility(View.GONE);
        ((DrawerMenuBinding) getBinding()).divider3.setVisibility(View.GONE);

        // updateConnectionUi(0) resets progressPercent and hides the progress views.
        // applyTabStyle(0) then puts the first primary node into nodes.NodeSource.selected and
        // shows its name; connectVpn needs that node later to fill in proto and remote.
        updateConnectionUi(0);
        applyTabStyle(0);
    }

    @Override
    public final boolean isMainActivity() {
        return true;
    }

    /**
     * Each popup is checked for null and for being shown, so this can run before any popup exists
     * or after the popups were closed.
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

    /**
     * The method can run in two passes. When VpnService.prepare returns an Intent, consent is
     * still missing: the system dialog opens, and onActivityResult calls this method again after
     * RESULT_OK. When it returns null, consent exists, and the config text is built, parsed into a
     * new Settings_General, published through SubflowerApp.settings and handed to
     * SubflowerService, after which the connecting UI starts.
     */
    public final void connectVpn() {
        String template;
        Intent consentIntent = VpnService.prepare(this);
        if (consentIntent != null) {
            // Request code 1 is the code onActivityResult tests for. Nothing is built on this
            // pass.
            startActivityForResult(consentIntent, 1);
        } else {
            // Encoded template text from SubflowerUtils.Asujbaf. It may be null, and the decode
            // step below then falls into the empty-template case.
            String encodedTemplate = SubflowerUtils.Asujbaf();
            try {
                // Quotes are stripped before the Base64 decode. Any failure, including a null
                // source string, leaves template as "", which reads as zero lines; configText then
                // stays empty and the whole setup below is skipped, so nothing is started and the
                // UI does not change.
                template = SubflowerUtils.Asujbd(new String(Base64.decode(encodedTemplate != null ? Pattern.compile("\"").matcher(encodedTemplate).replaceAll("") : null, Base64.DEFAULT), StandardCharsets.UTF_8).toCharArray(), 82);
            } catch (Exception decodeError) {
                template = "";
            }
            // A null result from SubflowerUtils.Asujbd skips everything. An empty result reaches
            // the reader but yields no lines.
            if (template != null) {
                // Reads the template one line at a time. Each line, rewritten or not, is copied
                // into configText with a newline after it, so the parser sees the lines in their
                // original order.
                BufferedReader bufferedReader = new BufferedReader(new StringReader(template));
                String configText = "";
                try {
                    while (true) {
                        String line = bufferedReader.readLine();
                        if (line == null) {
                            break;
                        }
                        // Replace the protocol with the one of the selected node
                        if (line.length() >= 5 && Intrinsics.areEqual(line.substring(0, 5), "proto")) {
                            // The match uses only the first five characters, so any line that
                            // begins with that text is rewritten. Example: when getT returns
                            // "UDP", the line becomes "proto udp" and the rest of the original
                            // line is dropped.
                            String protoKey = line.substring(0, 5);
                            NDBean.QData protoNode = nodes.NodeSource.selected;
                            String transport = protoNode != null ? protoNode.getT() : null;
                            if (transport != null) {
                                transport = transport.toLowerCase();
                            }
                            line = protoKey + ' ' + transport;
                        }
                        // Replace the remote with the address and port of the selected node
                        if (line.length() >= 6 && Intrinsics.areEqual(line.substring(0, 6), "remote")) {
                            // Any line whose first six characters match is replaced entirely.
                            // Example: when getA returns A and getP returns P, the new line is
                            // "remote A P", so each matching template line yields exactly one
                            // remote entry.
                            String remoteKey = line.substring(0, 6);
                            NDBean.QData addressNode = nodes.NodeSource.selected;
                            String port = null;
                            String address = addressNode != null ? addressNode.getA() : null;
                            NDBean.QData portNode = nodes.NodeSource.selected;
                            if (portNode != null) {
                                port = portNode.getP();
                            }
                            line = remoteKey + ' ' + address + ' ' + port;
                        }
                        // Each line is joined by string concatenation, and the finished text ends
                        // with a newline.
                        configText = configText + line + '\n';
                    }
                } catch (Exception readError) {
                    // A read failure also throws away the lines already collected, so the check
                    // below skips the connect.
                    configText = "";
                }
                // Only non-empty text is parsed. An empty result leaves SubflowerApp.settings as
                // it was and starts nothing.
                if (!(configText == null || configText.length() == 0)) {
                    // parse fills optionMap and envMap, and the steps below read options from
                    // them. Some steps also remove entries, so that only unhandled options remain
                    // for the leftover check near the end.
                    ConfigParser configParser = new ConfigParser(6);
                    configParser.parse(new StringReader(configText));
                    // The defaults are set before any option is read, so each field set here keeps
                    // this value unless its option appears.
                    Settings_General profile = new Settings_General();
                    profile.blankValue = "";
                    profile.clientMode = false;
                    profile.compLzo = false;
                    profile.overrideDns = false;
                    profile.remoteCertServer = false;
                    profile.verifyX509 = false;
                    profile.persistTun = false;
                    profile.useTls = true;
                    profile.pushPeerInfo = false;
                    profile.mssFix = 0;
                    profile.noBind = false;
                    // client and pull are removed once handled, so they are not counted in the
                    // leftover validity check near the end.
                    if (configParser.optionMap.containsKey("client") || configParser.optionMap.containsKey("pull")) {
                        profile.clientMode = true;
                        configParser.optionMap.remove("pull");
                        configParser.optionMap.remove("client");
                    }
                    // In each option Vector, element 0 is the option name and element 1 is the
                    // first argument. The size checks on index 2, here and below, rely on this
                    // layout.
                    Vector secret = configParser.getOption("secret", 1, 2);
                    // noSecretOrCert starts true only when there is no secret option. It is cleared
                    // again by cert, pkcs12 and cryptoapicert, and it decides the auth-user-pass
                    // mapping further down.
                    boolean noSecretOrCert = secret == null;
                    // A secret option selects authType 4 and fills tlsAuthFile and keyDirection. A
                    // later tls-auth, key-direction or tls-crypt option overwrites those two
                    // fields.
                    if (secret != null) {
                        profile.authType = 4;
                        profile.tlsAuthEnabled = true;
                        profile.tlsAuthFile = (String) secret.get(1);
                        if (secret.size() == 3) {
                            profile.keyDirection = (String) secret.get(2);
                        }
                    }
                    // Each route line becomes a Route string. A missing netmask defaults to the
                    // single-host mask, and a missing gateway defaults to "vpn_gateway". Only the
                    // gateway "net_gateway" sends a route to routesExcluded. A space follows each
                    // entry, so two included routes give "R1 R2 " with a trailing space.
                    Vector routeOptions = configParser.getOptions("route");
                    if (routeOptions != null) {
                        Iterator routeIterator = routeOptions.iterator();
                        String routes = "";
                        String routesExcluded = "";
                        while (routeIterator.hasNext()) {
                            Vector routeLine = (Vector) routeIterator.next();
                            String netmask = routeLine.size() >= 3 ? (String) routeLine.get(2) : "255.255.255.255";
                            String gateway = routeLine.size() >= 4 ? (String) routeLine.get(3) : "vpn_gateway";
                            String destination = (String) routeLine.get(1);
                            try {
                                Route route = new Route(destination, netmask);
                                if (gateway.equals("net_gateway")) {
                                    routesExcluded = routesExcluded + route.toString() + " ";
                                    // continue keeps an excluded route out of routes.
                                    continue;
                                }
                                routes = routes + route.toString() + " ";
                            } catch (ArrayIndexOutOfBoundsException badRouteIndex) {
                            } catch (NumberFormatException badRouteNumber) {
                            }
                        }
                        // Both strings are assigned whenever any route option exists, even when
                        // every entry was skipped and both are empty.
                        profile.routes = routes;
                        profile.routesExcluded = routesExcluded;
                    }
                    if (configParser.getOption("route-nopull", 0, 0) != null) {
                        profile.routeNoPull = true;
                    }
                    // Every tls-auth occurrence is applied in order, so the last one with a file
                    // argument sets tlsAuthFile. An "[inline]" argument enables nothing here, but
                    // a third element still sets keyDirection.
                    Vector tlsAuthOptions = configParser.getOptions("tls-auth");
                    if (tlsAuthOptions != null) {
                        for (Vector tlsAuth : (Vector<Vector>) tlsAuthOptions) {
                            if (tlsAuth != null) {
                                if (!((String) tlsAuth.get(1)).equals("[inline]")) {
                                    profile.tlsAuthFile = (String) tlsAuth.get(1);
                                    profile.tlsAuthEnabled = true;
                                }
                                if (tlsAuth.size() == 3) {
                                    profile.keyDirection = (String) tlsAuth.get(2);
                                }
                            }
                        }
                    }
                    // key-direction is applied after tls-auth, so it overrides a direction taken
                    // from a tls-auth or secret line.
                    Vector keyDirection = configParser.getOption("key-direction", 1, 1);
                    if (keyDirection != null) {
                        profile.keyDirection = (String) keyDirection.get(1);
                    }
                    // tls-crypt-v2 is checked after tls-crypt, so its file wins when both are
                    // present. keyDirection is set to the option name itself, not to a direction
                    // value.
                    for (String tlsCryptName : new String[]{"tls-crypt", "tls-crypt-v2"}) {
                        Vector tlsCrypt = configParser.getOption(tlsCryptName, 1, 1);
                        if (tlsCrypt != null) {
                            profile.tlsAuthEnabled = true;
                            profile.tlsAuthFile = (String) tlsCrypt.get(1);
                            profile.keyDirection = tlsCryptName;
                        }
                    }
                    // The third argument of applyRedirect is true for redirect-gateway and false
                    // for redirect-private.
                    Vector redirectGateway = configParser.getOptions("redirect-gateway");
                    if (redirectGateway != null) {
                        ConfigParser.applyRedirect(profile, redirectGateway, true);
                    }
                    Vector redirectPrivate = configParser.getOptions("redirect-private");
                    if (redirectPrivate != null) {
                        ConfigParser.applyRedirect(profile, redirectPrivate, false);
                    }
                    // A bare mssfix gives 1450, and "mssfix 1400" gives 1400. Without the option,
                    // mssFix keeps the 0 set above.
                    Vector mssFix = configParser.getOption("mssfix", 0, 2);
                    if (mssFix != null) {
                        profile.mssFix = mssFix.size() >= 2 ? Integer.parseInt((String) mssFix.get(1)) : 1450;
                    }
                    // A non-numeric value is ignored, and tunMtu keeps the value it had in the new
                    // profile.
                    Vector tunMtu = configParser.getOption("tun-mtu", 1, 1);
                    if (tunMtu != null) {
                        try {
                            profile.tunMtu = Integer.parseInt((String) tunMtu.get(1));
                        } catch (NumberFormatException badMtu) {
                        }
                    }
                    // Only the DOMAIN and DNS types are used, and other dhcp-option types are
                    // skipped. When DOMAIN appears more than once, the last one wins.
                    Vector dhcpOptions = configParser.getOptions("dhcp-option");
                    if (dhcpOptions != null) {
                        for (Vector dhcpOption : (Vector<Vector>) dhcpOptions) {
                            String dhcpType = (String) dhcpOption.get(1);
                            String dhcpValue = (String) dhcpOption.get(2);
                            if (dhcpType.equals("DOMAIN")) {
                                profile.searchDomain = (String) dhcpOption.get(2);
                            } else if (dhcpType.equals("DNS")) {
                                profile.useDns = true;
                                // While dns1 still equals the literal compared here, a DNS entry
                                // replaces dns1 and clears dns2. After that, each DNS entry
                                // overwrites dns2. Example: if dns1 starts as that literal,
                                // entries A, B and C give dns1 A and dns2 C.
                                if (profile.dns1.equals("9.9.9.9")) {
                                    profile.dns1 = dhcpValue;
                                    profile.dns2 = "";
                                } else {
                                    profile.dns2 = dhcpValue;
                                }
                            }
                        }
                    }
                    // The address and netmask pair is stored in Route's string form. A
                    // NumberFormatException leaves ifconfig unset.
                    Vector ifconfig = configParser.getOption("ifconfig", 2, 2);
                    if (ifconfig != null) {
                        try {
                            profile.ifconfig = new Route((String) ifconfig.get(1), (String) ifconfig.get(2)).toString();
                        } catch (NumberFormatException badIfconfig) {
                        }
                    }
                    if (configParser.getOption("remote-random-hostname", 0, 0) != null) {
                        profile.remoteRandomHostname = true;
                    }
                    if (configParser.getOption("float", 0, 0) != null) {
                        profile.floatMode = true;
                    }
                    if (configParser.getOption("comp-lzo", 0, 1) != null) {
                        profile.compLzo = true;
                    }
                    // All three options are read first. data-ciphers takes precedence over
                    // ncp-ciphers, and cipher is stored in its own field.
                    Vector ncpCiphers = configParser.getOption("ncp-ciphers", 1, 1);
                    Vector dataCiphers = configParser.getOption("data-ciphers", 1, 1);
                    Vector cipher = configParser.getOption("cipher", 1, 1);
                    if (cipher != null) {
                        profile.cipher = (String) cipher.get(1);
                    }
                    if (dataCiphers != null) {
                        profile.dataCiphers = (String) dataCiphers.get(1);
                    } else if (ncpCiphers != null) {
                        profile.dataCiphers = (String) ncpCiphers.get(1);
                    }
                    // Only the four listed profile names are copied. Any other value leaves
                    // tlsCertProfile unchanged.
                    Vector tlsCertProfile = configParser.getOption("tls-cert-profile", 1, 1);
                    if (tlsCertProfile != null) {
                        String certProfile = (String) tlsCertProfile.get(1);
                        for (String knownProfile : new String[]{"insecure", "preferred", "legacy", "suiteb"}) {
                            if (knownProfile.equals(certProfile)) {
                                profile.tlsCertProfile = certProfile;
                                break;
                            }
                        }
                    }
                    // legacyProvider is set when the first argument is one of the two combined
                    // forms, or when any element equals "legacy" ignoring case. Example: "provider
                    // default legacy" sets it through the loop. Lowercasing with Locale.ROOT keeps
                    // the comparison independent of the device language.
                    Vector provider = configParser.getOption("provider", 1, 9);
                    if (provider != null) {
                        String providerName = ((String) provider.get(1)).toLowerCase(Locale.ROOT);
                        if (providerName.equals("legacy:default") || providerName.equals("default:legacy")) {
                            profile.legacyProvider = true;
                        }
                        Iterator providerParts = provider.iterator();
                        while (providerParts.hasNext()) {
                            if ("legacy".equals(((String) providerParts.next()).toLowerCase(Locale.ROOT))) {
                                profile.legacyProvider = true;
                            }
                        }
                    }
                    // The version is split on dots and packed as major*10000 + minor*100 + patch,
                    // so "2.4.7" gives 20407.
                    Vector compatMode = configParser.getOption("compat-mode", 1, 1);
                    if (compatMode != null) {
                        Scanner scanner = new Scanner((String) compatMode.get(1));
                        scanner.useDelimiter("\\.");
                        profile.compatVersion = (scanner.nextInt() * 10000) + (scanner.nextInt() * 100) + scanner.nextInt();
                    }
                    Vector auth = configParser.getOption("auth", 1, 1);
                    if (auth != null) {
                        profile.authAlg = (String) auth.get(1);
                    }
                    Vector ca = configParser.getOption("ca", 1, 1);
                    if (ca != null) {
                        profile.caFile = (String) ca.get(1);
                    }
                    // Each peer-fingerprint occurrence is appended to fingerprintText with a
                    // newline. A value that starts with the ten-character marker "[[INLINE]]" has
                    // the marker cut off first.
                    Vector peerFingerprints = configParser.getOptions("peer-fingerprint");
                    if (peerFingerprints != null) {
                        profile.peerFingerprint = true;
                        for (Vector peerFingerprint : (Vector<Vector>) peerFingerprints) {
                            profile.fingerprintText = ((String) peerFingerprint.get(1)).startsWith("[[INLINE]]") ? new StringBuilder().append(profile.fingerprintText).append(((String) peerFingerprint.get(1)).substring(10)).append("\n").toString() : new StringBuilder().append(profile.fingerprintText).append((String) peerFingerprint.get(1)).append("\n").toString();
                        }
                    }
                    Vector cert = configParser.getOption("cert", 1, 1);
                    if (cert != null) {
                        profile.certFile = (String) cert.get(1);
                        profile.authType = 0;
                        noSecretOrCert = false;
                    }
                    Vector key = configParser.getOption("key", 1, 1);
                    if (key != null) {
                        profile.keyFile = (String) key.get(1);
                    }
                    Vector pkcs12 = configParser.getOption("pkcs12", 1, 1);
                    if (pkcs12 != null) {
                        profile.pkcs12File = (String) pkcs12.get(1);
                        profile.authType = 2;
                        noSecretOrCert = false;
                    }
                    if (configParser.getOption("cryptoapicert", 1, 1) != null) {
                        profile.authType = 2;
                        noSecretOrCert = false;
                    }
                    // tls-remote sets remoteNameType to 0, or to 1 when compat-names has two
                    // arguments or no-name-remapping is present. verify-x509-name is read
                    // afterwards, so when both options exist its name and type win.
                    Vector compatNames = configParser.getOption("compat-names", 1, 2);
                    Vector noNameRemapping = configParser.getOption("no-name-remapping", 1, 1);
                    Vector tlsRemote = configParser.getOption("tls-remote", 1, 1);
                    if (tlsRemote != null) {
                        profile.remoteName = (String) tlsRemote.get(1);
                        profile.verifyX509 = true;
                        profile.remoteNameType = 0;
                        if ((compatNames != null && compatNames.size() > 2) || noNameRemapping != null) {
                            profile.remoteNameType = 1;
                        }
                    }
                    Vector verifyX509Name = configParser.getOption("verify-x509-name", 1, 2);
                    if (verifyX509Name != null) {
                        profile.remoteName = (String) verifyX509Name.get(1);
                        profile.verifyX509 = true;
                        // With a type argument, name gives 3, name-prefix gives 4 and subject
                        // gives 2. Any other type keeps the value already in remoteNameType.
                        // Without a type argument the value is 2.
                        if (verifyX509Name.size() > 2) {
                            String nameType = (String) verifyX509Name.get(2);
                            switch (nameType) {
                                case "name":
                                    profile.remoteNameType = 3;
                                    break;
                                case "name-prefix":
                                    profile.remoteNameType = 4;
                                    break;
                                case "subject":
                                    profile.remoteNameType = 2;
                                    break;
                            }
                        } else {
                            profile.remoteNameType = 2;
                        }
                    }
                    Vector usernameField = configParser.getOption("x509-username-field", 1, 1);
                    if (usernameField != null) {
                        profile.usernameField = (String) usernameField.get(1);
                    }
                    configParser.getOption("verb", 1, 1);
                    if (configParser.getOption("nobind", 0, 0) != null) {
                        profile.noBind = true;
                    }
                    if (configParser.getOption("persist-tun", 0, 0) != null) {
                        profile.persistTun = true;
                    }
                    if (configParser.getOption("push-peer-info", 0, 0) != null) {
                        profile.pushPeerInfo = true;
                    }
                    // connect-retry values are kept as strings. The optional second argument goes
                    // to connectRetryWait.
                    Vector connectRetry = configParser.getOption("connect-retry", 1, 2);
                    if (connectRetry != null) {
                        profile.connectRetry = (String) connectRetry.get(1);
                        if (connectRetry.size() > 2) {
                            profile.connectRetryWait = (String) connectRetry.get(2);
                        }
                    }
                    Vector connectRetryMax = configParser.getOption("connect-retry-max", 1, 1);
                    if (connectRetryMax != null) {
                        profile.connectRetryMax = (String) connectRetryMax.get(1);
                    }
                    // Only the first occurrence's argument is tested. A value other than "server"
                    // is put back into optionMap under "remotetls", so it takes part in the
                    // leftover validity check.
                    Vector remoteCertTls = configParser.getOptions("remote-cert-tls");
                    if (remoteCertTls != null) {
                        if (((String) ((Vector) remoteCertTls.get(0)).get(1)).equals("server")) {
                            profile.remoteCertServer = true;
                        } else {
                            configParser.optionMap.put("remotetls", remoteCertTls);
                        }
                    }
                    Vector authUserPass = configParser.getOption("auth-user-pass", 0, 1);
                    if (authUserPass != null) {
                        // noSecretOrCert is still true only when no secret, cert, pkcs12 or
                        // cryptoapicert option was seen. auth-user-pass then maps as follows: no
                        // such option gives 3, after cert (0) it gives 5, after pkcs12 or
                        // cryptoapicert (2) it gives 7, and after secret (4) the type stays 4.
                        if (noSecretOrCert) {
                            profile.authType = 3;
                        } else {
                            int priorAuthType = profile.authType;
                            if (priorAuthType == 0) {
                                profile.authType = 5;
                            } else if (priorAuthType == 2) {
                                profile.authType = 7;
                            }
                        }
                    }
                    configParser.getOption("auth-retry", 1, 1);
                    // When "dir" is the second argument, the whole option, name included, is
                    // joined with spaces and appended to customConfig: "crl-verify D dir" followed
                    // by a newline. Otherwise the first argument becomes crlFile. Both SDK
                    // branches produce the same joined text.
                    Vector crlVerify = configParser.getOption("crl-verify", 1, 2);
                    if (crlVerify != null) {
                        if (crlVerify.size() == 3 && ((String) crlVerify.get(2)).equals("dir")) {
                            StringBuilder builder = new StringBuilder().append(profile.customConfig);
                            String joined;
                            if (Build.VERSION.SDK_INT > 26) {
                                StringBuilder joinBuilder = new StringBuilder();
                                Iterator iterator = crlVerify.iterator();
                                if (iterator.hasNext()) {
                                    while (true) {
                                        joinBuilder.append((CharSequence) iterator.next());
                                        if (!iterator.hasNext()) {
                                            break;
                                        }
                                        joinBuilder.append(" ");
                                    }
                                }
                                joined = joinBuilder.toString();
                            } else {
                                joined = TextUtils.join(" ", crlVerify);
                            }
                            profile.customConfig = builder.append(joined).append("\n").toString();
                        } else {
                            profile.crlFile = (String) crlVerify.get(1);
                        }
                    }
                    // parseInline(null) returns the top-level default Connection in first and its
                    // connection list in second. That list is used unless connection blocks
                    // follow.
                    android.util.Pair<Connection, Connection[]> topLevel = configParser.parseInline(null);
                    profile.connections = topLevel.second;
                    // Each connection block is parsed again with its own ConfigParser after its
                    // first ten characters are dropped, using the top-level Connection as
                    // defaults, and only the first Connection it yields is kept. The array is
                    // sized to the number of blocks and replaces the top-level list.
                    Vector connectionBlocks = configParser.getOptions("connection");
                    if (connectionBlocks != null) {
                        profile.connections = new Connection[connectionBlocks.size()];
                        int blockIndex = 0;
                        for (Vector connectionBlock : (Vector<Vector>) connectionBlocks) {
                            String blockText = (String) connectionBlock.get(1);
                            Connection defaultConnection = topLevel.first;
                            ConfigParser blockParser = new ConfigParser(6);
                            blockParser.parse(new StringReader(blockText.substring(10)));
                            android.util.Pair<Connection, Connection[]> blockConnections = blockParser.parseInline(defaultConnection);
                            profile.connections[blockIndex] = blockConnections.second[0];
                            blockIndex++;
                        }
                    }
                    if (configParser.getOption("remote-random", 0, 0) != null) {
                        profile.remoteRandom = true;
                    }
                    // "proto-force udp" disables every connection whose useUdp is true.
                    // "proto-force tcp" disables every connection whose useUdp is false.
                    Vector protoForce = configParser.getOption("proto-force", 1, 1);
                    if (protoForce != null) {
                        String forcedProto = (String) protoForce.get(1);
                        boolean disabledUseUdp = forcedProto.equals("udp");
                        if (forcedProto.equals("tcp")) {
                            disabledUseUdp = false;
                        }
                        for (Connection connection : profile.connections) {
                            if (connection.useUdp == disabledUseUdp) {
                                connection.enabled = false;
                            }
                        }
                    }
                    // FRIENDLY_NAME is checked after PROFILE, so it wins. Both are overwritten
                    // further down, with the selected node's name, in any case.
                    for (String nameKey : new String[]{"PROFILE", "FRIENDLY_NAME"}) {
                        Vector nameEntry = configParser.envMap.get(nameKey);
                        if (nameEntry != null && nameEntry.size() > 1) {
                            profile.profileName = (String) nameEntry.get(1);
                        }
                    }
                    // Keys listed in keysToRemove are removed before the validity scan, so they
                    // never count as leftovers.
                    for (String ignoredKey : configParser.keysToRemove) {
                        configParser.optionMap.remove(ignoredKey);
                    }
                    boolean hasInvalidOption = false;
                    // One entry failing isValid is enough to set hasInvalidOption. When it is set,
                    // every option still left in optionMap is described into customConfig, not only
                    // the invalid ones.
                    for (Vector occurrences : configParser.optionMap.values()) {
                        Iterator occurrenceIterator = occurrences.iterator();
                        while (occurrenceIterator.hasNext()) {
                            if (!configParser.isValid((Vector) occurrenceIterator.next())) {
                                hasInvalidOption = true;
                            }
                        }
                    }
                    if (hasInvalidOption) {
                        for (Vector leftover : configParser.optionMap.values()) {
                            // Each leftover option group is passed through describe, and the
                            // resulting text is appended to customConfig.
                            profile.customConfig += configParser.describe(leftover);
                        }
                        profile.hasUnknownOptions = true;
                    }
                    if (profile.remoteName.equals(profile.blankValue)) {
                        profile.remoteName = "";
                    }
                    // The profile is published globally before the service starts. It is read
                    // straight back, so the null check below passes on this path.
                    SubflowerApp.settings = profile;
                    Settings_General activeProfile = SubflowerApp.settings;
                    if (activeProfile != null) {
                        NDBean.QData nameNode = nodes.NodeSource.selected;
                        String nodeName = nameNode != null ? nameNode.getQ() : null;
                        if (nodeName != null) {
                            nodeName = nodeName.toUpperCase();
                        }
                        // The name comes from the selected node's getQ value, uppercased, and
                        // replaces any PROFILE or FRIENDLY_NAME value.
                        activeProfile.profileName = nodeName;
                        String packageName = getPackageName();
                        Intent intent = new Intent(this, SubflowerService.class);
                        // Both extras are keyed with the package name as a prefix. The profile is
                        // identified by its UUID string and version 0.
                        intent.putExtra(packageName + ".profileUUID", activeProfile.uuid.toString());
                        intent.putExtra(packageName + ".profileVersion", 0);
                        // From API 26 the service is started as a foreground service, as the
                        // platform requires for services started while the app may be in the
                        // background. Below API 26 plain startService is used.
                        if (Build.VERSION.SDK_INT >= 26) {
                            ContextCompat.startForegroundService(this, intent);
                        } else {
                            startService(intent);
                        }
                        // Switches the UI to connecting. progressPercent goes up by one from its
                        // current value, for example from 0 to "1%".
                        updateConnectionUi(1);
                        // Both animations are loaded once and then reused by later connects and by
                        // onAnimationEnd.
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
                        // With the toggle set, the first onAnimationEnd in state 1 starts
                        // scaleInAnimation again and clears the toggle. After that, scaleOn and
                        // scaleIn alternate.
                        animationToggle = true;
                        Animation scaleIn = scaleInAnimation;
                        if (scaleIn != null) {
                            scaleIn.setAnimationListener(this);
                        }
                        Animation scaleOn = scaleOnAnimation;
                        if (scaleOn != null) {
                            scaleOn.setAnimationListener(this);
                        }
                        // requestTime marks the start of the attempt. On CONNECTED, onStateChanged
                        // measures setup time from it, and updateConnectionUi(2) reports the
                        // seconds since it.
                        nodes.NodeSource.requestTime = System.currentTimeMillis();
                        // Ticks every 50 ms, observed on the Android main thread, and passes each
                        // tick to TimeoutConfirmListener with argument 0. The Disposable is kept
                        // so that releaseSubscription can stop it.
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
     * tab selects the highlighted label and the node list: 0 uses the primary list, 1 the tertiary
     * list, 2 the secondary list. 1 and 2 fall back to the first primary entry. Null lists are
     * tolerated, but an empty list throws on get(0).
     */
    public final void applyTabStyle(int tab) {
        NDBean.QData data = null;
        List<NDBean.QData> qList;
        // For each of the three tabs, the chosen tab's label is drawn white and the other two
        // labels in htab_text.
        if (tab == 0) {
            ((DrawerMenuBinding) getBinding()).versionText.setTextColor(getResources().getColor(R.color.white));
            ((DrawerMenuBinding) getBinding()).emailText.setTextColor(getResources().getColor(R.color.htab_text));
            ((DrawerMenuBinding) getBinding()).phoneText.setTextColor(getResources().getColor(R.color.htab_text));
            List primaryList = nodes.NodeSource.primaryNodes;
            if (primaryList != null) {
                NDBean primaryBean = (NDBean) primaryList.get(0);
                if (primaryBean != null) {
                    qList = primaryBean.getQList();
                    if (qList != null) {
                        data = qList.get(0);
                    }
                }
            }
            // selected becomes null when the primary list is missing. updateProfileView then
            // leaves the title as it was.
            nodes.NodeSource.selected = data;
        } else if (tab == 1) {
            ((DrawerMenuBinding) getBinding()).versionText.setTextColor(getResources().getColor(R.color.htab_text));
            ((DrawerMenuBinding) getBinding()).emailText.setTextColor(getResources().getColor(R.color.white));
            ((DrawerMenuBinding) getBinding()).phoneText.setTextColor(getResources().getColor(R.color.htab_text));
            List tertiaryList = nodes.NodeSource.tertiaryNodes;
            NDBean tertiaryBean;
            List<NDBean.QData> tertiaryQList;
            NDBean.QData tertiaryData;
            // The assignments inside the condition walk the list, the bean and the QList in one
            // expression. Any null along the way gives null.
            if (tertiaryList != null && (tertiaryBean = (NDBean) tertiaryList.get(0)) != null && (tertiaryQList = tertiaryBean.getQList()) != null) {
                tertiaryData = tertiaryQList.get(0);
            } else {
                tertiaryData = null;
            }
            nodes.NodeSource.selected = tertiaryData;
            // Fall back to the first primary node
            if (tertiaryData == null) {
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
        } else if (tab == 2) {
            ((DrawerMenuBinding) getBinding()).versionText.setTextColor(getResources().getColor(R.color.htab_text));
            ((DrawerMenuBinding) getBinding()).emailText.setTextColor(getResources().getColor(R.color.htab_text));
            ((DrawerMenuBinding) getBinding()).phoneText.setTextColor(getResources().getColor(R.color.white));
            List secondaryList = nodes.NodeSource.secondaryNodes;
            NDBean secondaryBean;
            List<NDBean.QData> secondaryQList;
            NDBean.QData secondaryData;
            if (secondaryList != null && (secondaryBean = (NDBean) secondaryList.get(0)) != null && (secondaryQList = secondaryBean.getQList()) != null) {
                secondaryData = secondaryQList.get(0);
            } else {
                secondaryData = null;
            }
            nodes.NodeSource.selected = secondaryData;
            // Fall back to the first primary node
            if (secondaryData == null) {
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
        // mode is stored even for a tab outside 0 to 2. In that case neither the colours nor the
        // selected node change.
        nodes.NodeSource.mode = tab;
        updateProfileView();
    }

    @Override
    public final void onMessageEvent(MessageEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        super.onMessageEvent(event);
        if (EventTypeMapper.ordinal(event.type) == 0) {
            updateProfileView();
            connectVpn();
        }
    }

    /**
     * With no selected node, nothing changes. Otherwise the icon comes from getIcon and the title
     * is the uppercased getQ value.
     */
    public final void updateProfileView() {
        NDBean.QData selected = nodes.NodeSource.selected;
        if (selected != null) {
            ((DrawerMenuBinding) getBinding()).vipIcon.setImageResource(selected.getIcon());
            DrawerMenuBinding binding = (DrawerMenuBinding) getBinding();
            String title = selected.getQ().toUpperCase();
            binding.titleText.setText(title);
        }
    }

    /**
     * 0 shows the idle row, 1 the connecting progress and 2 the connected views. Any other value
     * returns with nothing changed. For 0 and 1, control falls through to hide qrIcon, while 2
     * shows qrIcon and returns early.
     */
    public final void updateConnectionUi(int state) {
        if (state == 0) {
            connectionState = 0;
            progressPercent = 0;
            ((DrawerMenuBinding) getBinding()).homeRow.setVisibility(View.VISIBLE);
            ((DrawerMenuBinding) getBinding()).statusText.setText("");
            ((DrawerMenuBinding) getBinding()).settingsRow.setVisibility(View.GONE);
        } else if (state == 1) {
            connectionState = 1;
            progressPercent++;
            ((DrawerMenuBinding) getBinding()).homeRow.setVisibility(View.GONE);
            ((DrawerMenuBinding) getBinding()).statusText.setText(progressPercent + "%");
            ((DrawerMenuBinding) getBinding()).statusText.setVisibility(View.VISIBLE);
            ((DrawerMenuBinding) getBinding()).settingsRow.setVisibility(View.VISIBLE);
        } else if (state != 2) {
            return;
        } else {
            connectionState = 2;
            ((DrawerMenuBinding) getBinding()).homeRow.setVisibility(View.GONE);
            ((DrawerMenuBinding) getBinding()).statusText.setText(progressPercent + "%");
            ((DrawerMenuBinding) getBinding()).statusText.setVisibility(View.GONE);
            ((DrawerMenuBinding) getBinding()).settingsRow.setVisibility(View.VISIBLE);
            ((DrawerMenuBinding) getBinding()).qrIcon.setVisibility(View.VISIBLE);
            long sessionSeconds = nodes.NodeSource.sessionSeconds;
            long currentTimeMillis = System.currentTimeMillis();
            // Each time is divided by 1000 before the subtraction, so whole seconds are
            // subtracted: a requestTime of 10001 ms and a current time of 12999 ms give 12 - 10 =
            // 2.
            StatReporter.sendDetailedEvent(25, 0, 3, sessionSeconds, (currentTimeMillis / 1000) - (nodes.NodeSource.requestTime / 1000), nodes.NodeSource.bytesIn, nodes.NodeSource.bytesOut, nodes.NodeSource.peakIn, nodes.NodeSource.peakOut);
            return;
        }
        ((DrawerMenuBinding) getBinding()).qrIcon.setVisibility(View.GONE);
    }

    /**
     * The statistics are sent before anything is stopped or zeroed, because the counters are reset
     * at the end and would otherwise be reported as zero. The session length counts whole seconds
     * since connectedTime, which is set on CONNECTED.
     */
    public final void disconnect() {
        if (nodes.NodeSource.state == 2) {
            long currentTimeMillis = System.currentTimeMillis();
            nodes.NodeSource.sessionSeconds = (currentTimeMillis / 1000) - (nodes.NodeSource.connectedTime / 1000);
            StatReporter.sendDetailedEvent(26, 0, 0, nodes.NodeSource.sessionSeconds, 0L, nodes.NodeSource.bytesIn, nodes.NodeSource.bytesOut, nodes.NodeSource.peakIn, nodes.NodeSource.peakOut);
        }
        // Stopping the service and destroying the process share one try block, so an exception
        // from stopVpn skips process.destroy. The UI reset below runs either way.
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
        // The ticker and all animations are stopped before the UI returns to state 0.
        animationToggle = false;
        releaseSubscription();
        ((DrawerMenuBinding) getBinding()).qrIcon.clearAnimation();
        ((DrawerMenuBinding) getBinding()).shareRow.clearAnimation();
        ((DrawerMenuBinding) getBinding()).feedbackRow.clearAnimation();
        ((DrawerMenuBinding) getBinding()).aboutRow.clearAnimation();
        ((DrawerMenuBinding) getBinding()).rateRow.clearAnimation();
        updateConnectionUi(0);
        // The counters are zeroed only after the report above has used them.
        nodes.NodeSource.bytesIn = 0;
        nodes.NodeSource.bytesOut = 0;
        nodes.NodeSource.peakIn = 0;
        nodes.NodeSource.peakOut = 0;
    }

    /**
     * Each time an animation ends, the pulse restarts with the other animation: in state 2 on
     * qrIcon, in state 1 on the four rows. In state 0 nothing restarts, which ends the chain. A
     * missing animation returns without flipping animationToggle.
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
        Animation nextAnimation;
        if (connectionState == 2) {
            if (animationToggle) {
                nextAnimation = this.scaleInAnimation;
                if (nextAnimation == null) {
                    return;
                }
                animationToggle = false;
            } else {
                nextAnimation = this.scaleOnAnimation;
                if (nextAnimation == null) {
                    return;
                }
                animationToggle = true;
            }
            ((DrawerMenuBinding) getBinding()).qrIcon.startAnimation(nextAnimation);
        } else if (connectionState == 1) {
            if (animationToggle) {
                nextAnimation = this.scaleInAnimation;
                if (nextAnimation == null) {
                    return;
                }
                animationToggle = false;
            } else {
                nextAnimation = this.scaleOnAnimation;
                if (nextAnimation == null) {
                    return;
                }
                animationToggle = true;
            }
            ((DrawerMenuBinding) getBinding()).shareRow.startAnimation(nextAnimation);
            ((DrawerMenuBinding) getBinding()).feedbackRow.startAnimation(nextAnimation);
            ((DrawerMenuBinding) getBinding()).aboutRow.startAnimation(nextAnimation);
            ((DrawerMenuBinding) getBinding()).rateRow.startAnimation(nextAnimation);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    /** The drawer items open settings, privacy, suggest and version; the drawer then closes. */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Any other id opens no screen, but the drawer still closes and true is returned.
        Class<?> screen = id == R.id.nav_settings ? BrtngbActivity.class : id == R.id.nav_privacy ? BdiwwpActivity.class
                : id == R.id.nav_suggest ? VleiaiActivity.class : id == R.id.nav_version ? HimaioActivity.class : null;
        if (screen != null) {
            startActivity(new Intent(this, screen));
        }
        ((DrawerMenuBinding) getBinding()).drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Setting the field to null makes a second call do nothing.
     */
    public final void releaseSubscription() {
        Disposable subscription = this.subscription;
        if (subscription != null) {
            subscription.dispose();
            this.subscription = null;
        }
    }

    /**
     * tab is passed through unchanged to ActivityConfirmListener.
     */
    public final void showConfirmPopup(int tab) {
        // The popup reference is kept for dismissPopups. The popup text comes from popup_content,
        // and SilentDismissListener handles the cancel side.
        confirmPopup = new XPopup.Builder(this).isDarkTheme(true).asConfirm(null, getResources().getString(R.string.popup_content), new ActivityConfirmListener(this, tab), new SilentDismissListener()).show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the consent request in connectVpn. A declined consent starts
        // nothing.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            connectVpn();
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onStateChanged(String state, ConnectionStatus connectionStatus, Intent intent) {
        int newState = 1;
        if (state != null) {
            // The hash comparison picks a candidate case and equals confirms it, as a string
            // switch does, so a hash collision cannot route another state into the wrong branch.
            int hashCode = state.hashCode();
            if (hashCode != -2087582999) {
                if (hashCode != -597398044 ? hashCode == 1403999598 && state.equals("NOPROCESS") : state.equals("EXITING")) {
                    nodes.NodeSource.state = 0;
                    EventBus eventBus = EventBus.getDefault();
                    MessageEvent messageEvent = new MessageEvent(EventTypeMapper.TIME_TEXT);
                    messageEvent.extras.putString("key_string", "00:00:00");
                    eventBus.post(messageEvent);
                    return;
                }
            } else {
                if (state.equals("CONNECTED")) {
                    // setPackage makes the action intent explicit, which startService requires
                    // from API 21.
                    Intent timeServiceIntent = new Intent("brisaro.grew.subflowervpn.tm");
                    timeServiceIntent.setPackage(AppInfo.getPackageName());
                    startService(timeServiceIntent);
                    long currentTimeMillis = System.currentTimeMillis();
                    // Here sessionSeconds is the setup time, in whole seconds, from the connect
                    // request to CONNECTED. disconnect later overwrites it with the session
                    // length.
                    nodes.NodeSource.sessionSeconds = (currentTimeMillis / 1000) - (nodes.NodeSource.requestTime / 1000);
                    // connectedTime is the reference point disconnect uses to compute the session
                    // length.
                    nodes.NodeSource.connectedTime = System.currentTimeMillis();
                    ((DrawerMenuBinding) getBinding()).shareRow.clearAnimation();
                    ((DrawerMenuBinding) getBinding()).feedbackRow.clearAnimation();
                    ((DrawerMenuBinding) getBinding()).aboutRow.clearAnimation();
                    ((DrawerMenuBinding) getBinding()).rateRow.clearAnimation();
                    // State 2 is what makes disconnect send its session report.
                    newState = 2;
                }
            }
        }
        nodes.NodeSource.state = newState;
    }

    /**
     * Totals go through toUnit with false and speeds with true, and each result is truncated to
     * long. peakIn and peakOut hold the latest positive speed, not the highest: speeds of 5.0 then
     * 3.0 leave 3. The only calls that can throw come before any assignment, so an exception
     * leaves all four fields as they were.
     */
    @Override
    public final void onByteCountUpdated(long rawDownload, long rawUpload, long download, long upload) {
        try {
            ContextHolder.getApplication().getResources();
            float downloadKb = SubflowerService.toUnit(rawDownload, false);
            ContextHolder.getApplication().getResources();
            float uploadKb = SubflowerService.toUnit(rawUpload, false);
            ContextHolder.getApplication().getResources();
            float downloadSpeed = SubflowerService.toUnit(download, true);
            ContextHolder.getApplication().getResources();
            float uploadSpeed = SubflowerService.toUnit(upload, true);
            if (0.0f < downloadSpeed) {
                nodes.NodeSource.peakIn = (long) downloadSpeed;
            }
            if (0.0f < uploadSpeed) {
                nodes.NodeSource.peakOut = (long) uploadSpeed;
            }
            nodes.NodeSource.bytesIn = (long) downloadKb;
            nodes.NodeSource.bytesOut = (long) uploadKb;
        } catch (Exception e) {
        }
    }
}
