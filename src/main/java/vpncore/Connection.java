package vpncore;

/** One server a profile may connect to. */
public final class Connection implements Cloneable {
    public String serverName = "";
    public String serverPort = "1194";
    public boolean useUdp = true;
    public boolean enabled = true;
    /** Seconds; 0 means the engine's default. */
    public int connectTimeout = 0;

    @Override
    public Connection clone() {
        try {
            return (Connection) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
