// Stands in for the MMKV key-value library (com.tencent:mmkv), whose native store cannot load on the
// JVM: the same calls, backed by one properties file per store id under filesDir/mmkv, read and
// written on each call.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class MMKV {
    private static final String DEFAULT_ID = "mmkv.default";
    private static String rootDir;

    private final String mmapID;

    private MMKV(String mmapID) {
        this.mmapID = mmapID;
    }

    /** Sets the root to filesDir/mmkv and returns it; calling it again with another context re-roots. */
    public static synchronized String initialize(Context context) {
        File root = new File(context.getFilesDir(), "mmkv");
        root.mkdirs();
        rootDir = root.getAbsolutePath();
        return rootDir;
    }

    public static synchronized MMKV defaultMMKV() {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(DEFAULT_ID);
    }

    public boolean containsKey(String key) {
        synchronized (MMKV.class) {
            return values().containsKey(key);
        }
    }

    public boolean encode(String key, String value) {
        return write(key, "s:" + value);
    }

    public boolean encode(String key, int value) {
        return write(key, "i:" + value);
    }

    public boolean encode(String key, long value) {
        return write(key, "l:" + value);
    }

    /** The string under key, or null when none is stored. */
    public String decodeString(String key) {
        return read(key, 's');
    }

    public int decodeInt(String key, int defaultValue) {
        String raw = read(key, 'i');
        return raw != null ? Integer.parseInt(raw) : defaultValue;
    }

    public void removeValueForKey(String key) {
        synchronized (MMKV.class) {
            Properties values = values();
            if (values.remove(key) != null) {
                save(values);
            }
        }
    }

    private String read(String key, char tag) {
        synchronized (MMKV.class) {
            String raw = values().getProperty(key);
            return raw != null && raw.charAt(0) == tag ? raw.substring(2) : null;
        }
    }

    private boolean write(String key, String tagged) {
        synchronized (MMKV.class) {
            Properties values = values();
            values.setProperty(key, tagged);
            return save(values);
        }
    }

    private File file() {
        return new File(rootDir, mmapID);
    }

    /** The store as its file holds it now; every call reads the file, so all handles share one store. */
    private Properties values() {
        Properties values = new Properties();
        if (file().exists()) {
            try (InputStream in = new FileInputStream(file())) {
                values.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + file(), e);
            }
        }
        return values;
    }

    private boolean save(Properties values) {
        try (OutputStream out = new FileOutputStream(file())) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
