package runtime;

import java.util.Arrays;

import app.text.MessageUtils;

/**
 * Null checks in the form Kotlin's Intrinsics gives them: the messages it builds and the stack
 * trimming that hides the checking frames.
 */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkValue(Object value, String name) {
        if (value == null) {
            throw trimStackTrace(NullChecks.class.getName(), new NullPointerException(name + " must not be null"));
        }
    }

    /** Names the first method on the stack outside NullChecks and MessageUtils. */
    public static String nullParameterMessage(String param) {
        for (StackTraceElement frame : new Throwable().getStackTrace()) {
            String name = frame.getClassName();
            if (!name.equals(NullChecks.class.getName()) && !name.equals(MessageUtils.class.getName())) {
                return "Parameter specified as non-null is null: method " + name + "." + frame.getMethodName()
                        + ", parameter " + param;
            }
        }
        return "Parameter specified as non-null is null: parameter " + param;
    }

    /** Drops every frame up to and including the last one of className. */
    public static <T extends Throwable> T trimStackTrace(String className, T t) {
        StackTraceElement[] trace = t.getStackTrace();
        int last = -1;
        for (int i = 0; i < trace.length; i++) {
            if (className.equals(trace[i].getClassName())) {
                last = i;
            }
        }
        t.setStackTrace(Arrays.copyOfRange(trace, last + 1, trace.length));
        return t;
    }
}
