/*
 * Helpers that build strings, map small 1-based integer codes to fixed constant names (and one
 * name back to a code), and raise exceptions from zero or null checks. Each method is static and
 * stands alone, with no shared state and no required call order. Code lookups fall through to the
 * string "null" or throw NullPointerException for unknown codes.
 */
package app.text;

import java.util.Arrays;

import model.Token;
import runtime.NullChecks;

public abstract class MessageUtils {
    /**
     * Appends the decimal form of value, so ("id=", 42) gives "id=42".
     */
    public static String concatWithInt(String prefix, int value){
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * Writes into the caller's builder, which keeps the appended text afterwards; a builder
     * holding "n" with (3, "x") returns "n3x".
     */
    public static String appendIntAndString(StringBuilder builder, int value, String text){
        builder.append(value);
        builder.append(text);
        return builder.toString();
    }

    /**
     * Only the first argCount arguments reach the format, and a negative argCount makes
     * Arrays.copyOf throw NegativeArraySizeException. The formatted result goes to
     * NullChecks.checkValue under valueName before it is returned.
     */
    public static String formatMessage(Object[] args, int argCount, String format, String valueName) {
        // Arrays.copyOf pads with nulls when argCount exceeds args.length
        String formatted = String.format(format, Arrays.copyOf(args, argCount));
        NullChecks.checkValue(formatted, valueName);
        return formatted;
    }

    public static String concat2(String first, String second){
        return new StringBuilder(first).append(second).toString();
    }

    /**
     * Throws only when value is 0, with the message from NullChecks.nullParameterMessage. The
     * stack trace is trimmed against the NullChecks class name before the throw.
     */
    public static void checkNotNull(int value, String argName) {
        if (value == 0) {
            NullPointerException nullPointerException = new NullPointerException(NullChecks.nullParameterMessage(argName));
            NullChecks.trimStackTrace(NullChecks.class.getName(), nullPointerException);
            throw nullPointerException;
        }
    }

    public static void checkNotNullParameter(int value, String argName) {
        if (value == 0) {
            // String.valueOf keeps a null argName from failing here, so "id" yields "id must not
            // be null" and null yields "null must not be null".
            NullPointerException nullPointerException = new NullPointerException(String.valueOf(argName).concat(
                    " must not be null"));
            NullChecks.trimStackTrace(NullChecks.class.getName(), nullPointerException);
            throw nullPointerException;
        }
    }

    /**
     * Codes 1 to 5 map to names, and any other code, including 0, returns the four-character
     * string "null" rather than a null reference.
     */
    public static String mergeModeName(int mode){
        if(mode == 1){
            return "MERGE";
        }else if(mode == 2){
            return "ADD";
        }else if(mode == 3){
            return "SUBTRACT";
        }else if(mode == 4){
            return "INTERSECT";
        }else if(mode == 5){
            return "EXCLUDE_INTERSECTIONS";
        }

        return String.valueOf((Object)null);
    }

    /**
     * Returns normally only for a null token.
     */
    public static void assertNullToken(Token name) {
        if(name != null){
            throw new ClassCastException();
        }
    }

    /**
     * Any code other than 1 or 2 reaches throw null, which throws NullPointerException.
     */
    public static String eventTypeName(int type) {
        if(type == 1){
            return "MOBILE_APP_INSTALL";
        }
        if (type != 2) {
            throw null;
        }
        return "CUSTOM_APP_EVENTS";
    }

    /**
     * "a" hashes to 97, so seed 3 and multiplier 31 give (97 + 3) * 31 = 3100. Overflow wraps
     * silently, and a null name throws NullPointerException.
     */
    public static int hashCombine(String name, int seed, int multiplier){
        return (name.hashCode() + seed) * multiplier;
    }

    public static String taskActionName(int action){
        if(action == 1){
            return "INITIALIZE";
        }else if(action == 2){
            return "SWITCH_TO_SOURCE_SERVICE";
        }else if(action == 3){
            return "DECODE_DATA";
        }

        return String.valueOf((Object)null);
    }

    /**
     * Stages run 1 to 6. Unknown stages return "null".
     */
    public static String cacheStageName(int stage){
        if(stage == 1){
            return "INITIALIZE";
        }else if(stage == 2){
            return "RESOURCE_CACHE";
        }else if(stage == 3){
            return "DATA_CACHE";
        }else if(stage == 4){
            return "SOURCE";
        }else if(stage == 5){
            return "ENCODE";
        }else if(stage == 6){
            return "FINISHED";
        }

        return String.valueOf((Object)null);
    }

    /**
     * Throws whatever the argument is, null included.
     */
    public static void throwClassCastException(Object value) {
        throw new ClassCastException();
    }

    public static String statKeyName(int key) {
        if(key == 1){
            return "node_connect";
        }else if(key == 2){
            return "ms_pis";
        }else if(key == 3){
            return "node_a";
        }else if(key == 4){
            return "map_a";
        }else if(key == 5){
            return "m_time";
        }

        return String.valueOf((Object)null);
    }

    /**
     * Matching is exact and case-sensitive: "BYTE" returns 3, while "byte" falls to the
     * IllegalArgumentException branch.
     */
    public static int parseCompactionMode(String name) {
        if (name == null) {
            throw new NullPointerException("Name is null");
        }
        else if (name.equals("AUTO")) {
            return 1;
        }
        else if (name.equals("TEXT")) {
            return 2;
        }
        else if (name.equals("BYTE")) {
            return 3;
        }
        else if (name.equals("NUMERIC")) {
            return 4;
        }
        else {
            // The message is the fixed prefix followed by the rejected name.
            throw new IllegalArgumentException("No enum constant com.google.zxing.pdf417.encoder.Compaction.".concat(name));
        }
    }

    /**
     * Returns 1 or 2 unchanged, and any other flag, such as 0, throws NullPointerException.
     */
    public static int normalizeFlag(int flag) {
        if (flag == 1) {
            return 1;
        }
        if (flag != 2) {
            throw null;
        }
        return 2;
    }

    public static void noOp() {
    }

    /**
     * Passes 1 to 4 through unchanged and rejects anything else with NullPointerException.
     */
    public static int normalizeOrdinal(int ordinal) {
        if (ordinal == 1) {
            return 1;
        }
        if (ordinal == 2) {
            return 2;
        }
        if (ordinal == 3) {
            return 3;
        }
        if (ordinal != 4) {
            throw null;
        }
        return 4;
    }

    /**
     * Types 1 to 3 are named. Others return "null".
     */
    public static String sourceTypeName(int type) {
        if(type == 1){
            return "SOURCE";
        }else if(type == 2){
            return "TRANSFORMED";
        }else if(type == 3){
            return "NONE";
        }

        return String.valueOf((Object)null);
    }
}
