/*
 * Exercises CacheEditor in two forms: one over a DiskCache entry, which writes to a dirty file and
 * commits it to the entry's file, and one over a preference key, which keeps the value it first
 * read and writes through on set.
 */
package library;

import static org.junit.Assert.*;

import app.cache.editor.CacheEditor;
import app.cache.editor.CacheEntry;
import app.cache.editor.DiskCache;
import java.io.File;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import prefs.PrefsHolder;

@RunWith(RobolectricTestRunner.class)
public class CacheEditorTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void diskEntryFileIsWrittenAndCommitted() throws Exception {
        DiskCache cache = new DiskCache(new File(tmp.getRoot(), "cache"), 1);
        CacheEntry entry = new CacheEntry(cache, "k");
        CacheEditor editor = new CacheEditor(cache, entry);
        entry.editor = editor;
        Files.write(editor.file().toPath(), "v".getBytes());
        editor.commit();
        // Committing index 0 of key "k" leaves the bytes in k.0 under the cache directory, removes
        // the dirty file and marks the entry readable.
        assertEquals("v", new String(Files.readAllBytes(new File(cache.directory, "k.0").toPath())));
        assertFalse(entry.dirtyFiles[0].exists());
        assertTrue(entry.readable);
        // Once committed, the editor hands out no more files.
        assertThrows(IllegalStateException.class, editor::file);
    }

    @Test
    public void preferenceValueIsReadOnceAndWritten() {
        PrefsHolder prefs = PrefsHolder.getInstance("cache_test");
        prefs.preferences.edit().putString("k", "a").commit();
        CacheEditor editor = new CacheEditor(prefs, "k");
        assertEquals("a", editor.getValue());
        prefs.preferences.edit().putString("k", "b").commit();
        // Still "a": the value is read from preferences once and then kept.
        assertEquals("a", editor.getValue());
        editor.setValue("c");
        assertEquals("c", editor.getValue());
        assertEquals("c", PrefsHolder.getInstance("cache_test").preferences.getString("k", null));
    }
}
