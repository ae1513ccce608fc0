/*
 * Holds an editing handle whose untyped fields are cast back to different types depending on which
 * constructor built it. The disk form keeps a cache entry and, for an entry that is not yet
 * readable, one written flag per value. file marks the first value as written while holding the
 * cache's lock and returns its dirty file. commit passes the editor to DiskCache.completeEdit. The
 * preferences form reads a string once and then serves it from value, while setValue writes
 * through and updates that copy.
 */
package app.cache.editor;

import buffers.SizedBuffer;

import metadata.MetadataHolder;

import prefs.PrefsHolder;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Serves three backing stores; the constructor used decides what cache, entry and value hold, so
 * file and commit only work after the DiskCache constructor and getValue and setValue only after
 * the PrefsHolder one.
 */
public final class CacheEditor {
    /**
     * Declared as Object, so calling a method on the wrong form fails with ClassCastException at
     * the cast.
     */
    public final Object cache;
    public final Object entry;
    // For the preferences form this marks that the value has already been read.
    public boolean largeBuffer;
    /**
     * Holds a String for preferences, a boolean array sized valueCount for a new disk entry, or an
     * AtomicReference for metadata.
     */
    public Serializable value;

    public CacheEditor(PrefsHolder cache, String key) {
        this.cache = cache;
        Objects.requireNonNull(key);
        this.entry = key;
    }

    public CacheEditor(DiskCache diskCache, CacheEntry cacheEntry) {
        this.cache = diskCache;
        this.entry = cacheEntry;
        // A readable entry gets no flag array, and file then skips marking.
        this.value = cacheEntry.readable ? null : new boolean[diskCache.valueCount];
    }

    public CacheEditor(MetadataHolder holder, boolean largeBuffer) {
        this.cache = holder;
        this.value = new AtomicReference<>(null);
        this.largeBuffer = largeBuffer;
        // Chooses 8192 or 1024 by the flag, and the buffer's mark starts false.
        SizedBuffer buffer = new SizedBuffer(largeBuffer ? 8192 : 1024);
        this.entry = new AtomicMarkableReference<SizedBuffer>(buffer, false);
    }

    public final void commit() throws IOException {
        DiskCache.completeEdit((DiskCache)this.cache, this, true);
    }

    public final File file() {
        DiskCache diskCache = (DiskCache)this.cache;
        // Locking the cache keeps the owner check and the flag write together for other code that
        // synchronizes on the same cache.
        synchronized (diskCache) {
            CacheEntry cacheEntry = (CacheEntry)this.entry;
            // Only the editor currently registered on the entry may obtain its file.
            if (((CacheEntry)this.entry).editor != this) {
                throw new IllegalStateException();
            }
            if (!((CacheEntry)this.entry).readable) {
                ((boolean[])this.value)[0] = true;
            }
            File file = cacheEntry.dirtyFiles[0];
            ((DiskCache)this.cache).directory.mkdirs();
            return file;
        }
    }

    public final String getValue() {
        // Even a null result counts as read, so later calls return null without querying
        // preferences again.
        if (!this.largeBuffer) {
            this.largeBuffer = true;
            this.value = ((PrefsHolder)this.cache).getPreferences().getString((String)this.entry, null);
        }
        return (String)this.value;
    }

    public final void setValue(String value) {
        android.content.SharedPreferences.Editor editor = ((PrefsHolder)this.cache).getPreferences().edit();
        editor.putString((String)this.entry, value);
        // apply writes asynchronously, and updating value keeps getValue consistent without a
        // re-read.
        editor.apply();
        this.value = value;
    }
}
