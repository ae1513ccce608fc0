package device;

/** The network type read at start-up. */
public final class NetworkType {
    public static final int defaultValue = 0;

    private NetworkType() {
    }
}
