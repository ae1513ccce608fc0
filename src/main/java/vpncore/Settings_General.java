package vpncore;

import java.util.UUID;

/** The VPN profile connectVpn builds from the config template; SubflowerService finds it by uuid. */
public final class Settings_General {
    public UUID uuid = UUID.randomUUID();
    public String profileName;
    public String blankValue = "";
    public String remoteName = "";
    public int remoteNameType;

    public boolean clientMode;
    public boolean compLzo;
    public boolean overrideDns;
    public boolean remoteCertServer;
    public boolean verifyX509;
    public boolean persistTun;
    public boolean pushPeerInfo;
    public boolean noBind;
    public boolean routeNoPull;
    public boolean remoteRandomHostname;
    public boolean floatMode;
    public boolean legacyProvider;
    public boolean peerFingerprint;
    public boolean remoteRandom;
    public boolean hasUnknownOptions;
    public boolean useDns;
    public boolean tlsAuthEnabled;
    public boolean useDefaultRoute;
    public boolean useDefaultRouteV6;
    public boolean useTls = true;

    /** 0 certificates, 2 keystore/pkcs12, 3 user/pass, 4 static key, 5 cert + pass, 7 keystore + pass. */
    public int authType = 2;
    public int mssFix;
    /** 0 means 1500. */
    public int tunMtu;
    public int compatVersion;

    public String customConfig = "";
    public String fingerprintText = "";
    /** Space-separated CIDRs, each followed by a space. */
    public String routes = "";
    public String routesExcluded = "";
    public String searchDomain = "";
    public String dns1 = "9.9.9.9";
    public String dns2 = "149.112.112.112";

    public String tlsAuthFile;
    public String keyDirection;
    public String cipher;
    public String dataCiphers;
    public String tlsCertProfile;
    public String authAlg;
    public String caFile;
    public String certFile;
    public String keyFile;
    public String pkcs12File;
    public String crlFile;
    public String usernameField;
    public String connectRetry;
    public String connectRetryWait;
    public String connectRetryMax;
    /** "ip/len" of the tunnel address, or null for the default. */
    public String ifconfig;

    public Connection[] connections;
}
