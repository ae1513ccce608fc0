package nodes;

import java.util.List;

import brisaro.grew.subflowervpn.bean.NDBean;

/**
 * Shared state of the node lists, the selected node, the connection and the page counters. Screens,
 * services and the stats reporter read and write these fields directly.
 */
public final class NodeSource {
    /** Config status URL, geo-IP URL and report URL; SubflowerApp.onCreate sets them from the server setting. */
    public static String url;
    public static String ipUrl;
    public static String reportUrl;

    /**
     * Node lists for the tabs AUTO (0), TCP (1) and UDP (2). A list stays null until it is loaded and is
     * never stored empty, because readers take its first entry.
     */
    public static List<NDBean> primaryNodes;
    public static List<NDBean> tertiaryNodes;
    public static List<NDBean> secondaryNodes;

    /** The node that connect, the header, the details screen and the stats use. */
    public static NDBean.QData selected;
    /** The selected tab, 0 to 2. */
    public static int mode;
    /** 0 off, 1 connecting, 2 connected. */
    public static int state;

    /** Milliseconds of the connect request and of reaching CONNECTED. */
    public static long requestTime;
    public static long connectedTime;
    /** Setup seconds while connecting, then connected seconds; reported as the duration. */
    public static long sessionSeconds;
    /** Byte totals and the last positive speeds from the byte-count callback. */
    public static long bytesIn;
    public static long bytesOut;
    public static long peakIn;
    public static long peakOut;

    /** Resume counters per screen, reported with the page time. */
    public static int mainPageCount;
    public static int page0Count;
    public static int page13Count;
    public static int page6Count;

    private NodeSource() {
    }
}
