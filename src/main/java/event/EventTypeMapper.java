package event;

/**
 * The event types of MessageEvent, held as ints 1 to 5. 0 stands for no type.
 */
public final class EventTypeMapper {
    /** The connected time text, in key_string. */
    public static final int TIME_TEXT = 5;

    private static final String[] NAMES = {"NODE_SELECTED", "PING_DONE", "NODE_LIST_CLOSED", "DETAIL_CLOSED", "TIME_TEXT"};

    private EventTypeMapper() {
    }

    /** The types 1 to n. */
    public static int[] values(int n) {
        int[] values = new int[n];
        for (int i = 0; i < n; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /** The zero-based index of a type, as used by the switch maps. */
    public static int ordinal(int type) {
        if (type == 0) {
            throw new NullPointerException("type");
        }
        return type - 1;
    }

    public static int hashCodeOf(int type) {
        return Integer.hashCode(type);
    }

    public static String name(int type) {
        return NAMES[ordinal(type)];
    }
}
