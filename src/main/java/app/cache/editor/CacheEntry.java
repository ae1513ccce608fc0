package app.cache.editor;

import java.io.File;

/**
 * One key of a DiskCache: its published (clean) files, the files an edit writes (dirty), and the
 * editor that currently owns it.
 */
public final class CacheEntry {
    public final File[] cleanFiles;
    public final File[] dirtyFiles;
    public boolean readable;
    public CacheEditor editor;

    public CacheEntry(DiskCache cache, String key) {
        this.cleanFiles = new File[cache.valueCount];
        this.dirtyFiles = new File[cache.valueCount];
        for (int i = 0; i < cache.valueCount; i++) {
            this.cleanFiles[i] = new File(cache.directory, key + "." + i);
            this.dirtyFiles[i] = new File(cache.directory, key + "." + i + ".tmp");
        }
    }
}
