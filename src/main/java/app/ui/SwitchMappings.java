/*
 * Builds a static int table sized to EventTypeMapper.values(5), maps entry 1 to 1 and leaves every
 * other entry 0.
 */
package app.ui;

import event.EventTypeMapper;

public abstract class SwitchMappings {
    public static final int[] mappings;

    static {
        int[] table = new int[EventTypeMapper.values(5).length];
        try {
            table[1] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        mappings = table;
    }
}
