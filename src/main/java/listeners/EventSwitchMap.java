package listeners;

import event.EventTypeMapper;

/**
 * Switch map of the details screen: only the time text event (type 5, index 4) maps to case 1.
 */
public final class EventSwitchMap {
    public static final int[] cases;

    static {
        int[] table = new int[EventTypeMapper.values(5).length];
        table[EventTypeMapper.ordinal(EventTypeMapper.TIME_TEXT)] = 1;
        cases = table;
    }

    private EventSwitchMap() {
    }
}
