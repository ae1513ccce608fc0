package device;

/** The new-user flag read at start-up. */
public final class NetworkFlags {
    public static final int userFlag = 0;

    private NetworkFlags() {
    }
}
