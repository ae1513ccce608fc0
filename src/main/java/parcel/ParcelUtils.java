package parcel;

/**
 * Flags for writing parcelables into a binder call; 0 is an ordinary (non-reply) write.
 */
public final class ParcelUtils {
    public static final int flags = 0;
}
