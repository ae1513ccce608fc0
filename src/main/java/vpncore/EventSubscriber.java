package vpncore;

public interface EventSubscriber {
    /** Called on the main thread with the byte totals first and the bytes of the last interval second. */
    void onByteCountUpdated(long in, long out, long diffIn, long diffOut);
}
