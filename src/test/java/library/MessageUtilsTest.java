/*
 * Pins MessageUtils' lookup tables, string helpers and null-check messages to fixed inputs and
 * outputs.
 */
package library;

import static org.junit.Assert.*;

import app.activity.MessageEvent;
import app.text.MessageUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageUtilsTest {
    @Test
    public void tablesAndStringHelpers() {
        assertEquals("CUSTOM_APP_EVENTS", MessageUtils.eventTypeName(2));
        assertEquals("EXCLUDE_INTERSECTIONS", MessageUtils.mergeModeName(5));
        assertEquals("null", MessageUtils.cacheStageName(7));
        assertEquals(4, MessageUtils.parseCompactionMode("NUMERIC"));
        assertEquals(3100, MessageUtils.hashCombine("a", 3, 31));
        assertEquals("ab7x", MessageUtils.appendIntAndString(new StringBuilder("ab"), 7, "x"));
        // The array holds one value while the count is 2, and the output shows "null" in the
        // second %s.
        assertEquals("v=1 null", MessageUtils.formatMessage(new Object[] {1}, 2, "v=%s %s", "text"));
    }

    @Test
    public void checksRejectWhatTheyGuard() {
        NullPointerException e = assertThrows(NullPointerException.class, () -> new MessageEvent(0));
        // The message names the first frame outside NullChecks and MessageUtils, here
        // MessageEvent's constructor, and the parameter "type".
        assertEquals("Parameter specified as non-null is null: method app.activity.MessageEvent.<init>, parameter type",
                e.getMessage());
        e = assertThrows(NullPointerException.class, () -> MessageUtils.checkNotNullParameter(0, "arg"));
        // The short name-based form, as NullChecks.checkValue builds it.
        assertEquals("arg must not be null", e.getMessage());
        // Unlike cacheStageName(7), which yields "null", eventTypeName(3) throws.
        assertThrows(NullPointerException.class, () -> MessageUtils.eventTypeName(3));
        assertThrows(IllegalArgumentException.class, () -> MessageUtils.parseCompactionMode("auto"));
    }
}
