package kvstore;

import com.tencent.mmkv.MMKV;

/**
 * Key-value store over the default MMKV. Every instance opens the same default store, so values put
 * through one are read through any other.
 */
public class KvStore {
    public static KvStore holder;
    public KvStore store;
    public MMKV mmkv;

    public KvStore() {
        try {
            mmkv = MMKV.defaultMMKV();
        } catch (IllegalStateException e) {
            // MMKV is not initialised yet; SubflowerApp.onCreate sets mmkv after initialising it.
        }
    }

    /** Stores a value under key; a null value removes the key, other types are stored as text. */
    public void put(Object value, String key) {
        if (value == null) {
            mmkv.removeValueForKey(key);
        } else if (value instanceof String) {
            mmkv.encode(key, (String) value);
        } else if (value instanceof Integer) {
            mmkv.encode(key, (Integer) value);
        } else if (value instanceof Long) {
            mmkv.encode(key, (Long) value);
        } else {
            mmkv.encode(key, value.toString());
        }
    }

    public String getString(String key) {
        return mmkv.decodeString(key);
    }
}
