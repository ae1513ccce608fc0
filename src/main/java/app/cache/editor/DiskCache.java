package app.cache.editor;

import java.io.File;

/**
 * A directory of cache entries, each holding valueCount files named key.0, key.1, ... An edit
 * writes key.i.tmp files and completeEdit publishes or drops them.
 */
public final class DiskCache {
    public final File directory;
    public final int valueCount;

    public DiskCache(File directory, int valueCount) {
        this.directory = directory;
        this.valueCount = valueCount;
    }

    /**
     * On success each written dirty file replaces the entry's clean file and the entry becomes
     * readable; on failure the dirty files are deleted. Either way the edit ends.
     */
    public static void completeEdit(DiskCache cache, CacheEditor editor, boolean success) {
        synchronized (cache) {
            CacheEntry entry = (CacheEntry) editor.entry;
            if (entry.editor != editor) {
                throw new IllegalStateException();
            }
            for (int i = 0; i < cache.valueCount; i++) {
                File dirty = entry.dirtyFiles[i];
                if (success && dirty.exists()) {
                    entry.cleanFiles[i].delete();
                    dirty.renameTo(entry.cleanFiles[i]);
                } else {
                    dirty.delete();
                }
            }
            entry.editor = null;
            entry.readable |= success;
        }
    }
}
