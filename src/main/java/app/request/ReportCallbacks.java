/*
 * Eight shared Kotlin Function1 instances; each is passed a value and logs it under the tag
 * StatReporter with the name of its kind. The index chooses the name from KINDS, and invoke
 * returns Unit.
 */
package app.request;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The outcome handlers of the report requests, one instance per kind; each logs the answer or error.
 */
public final class ReportCallbacks extends Lambda implements Function1 {
    /**
     * The order must match the indexes given to the constants below, so adding a kind needs a name
     * here and a constant with the next index.
     */
    private static final String[] KINDS = {"reportSuccess", "reportError", "timedEventSuccess", "timedEventError",
            "detailedEventSuccess", "detailedEventError", "elapsedEventSuccess", "elapsedEventError"};
    public static final ReportCallbacks reportSuccess = new ReportCallbacks(0);
    public static final ReportCallbacks reportError = new ReportCallbacks(1);
    public static final ReportCallbacks timedEventSuccess = new ReportCallbacks(2);
    public static final ReportCallbacks timedEventError = new ReportCallbacks(3);
    public static final ReportCallbacks detailedEventSuccess = new ReportCallbacks(4);
    public static final ReportCallbacks detailedEventError = new ReportCallbacks(5);
    public static final ReportCallbacks elapsedEventSuccess = new ReportCallbacks(6);
    public static final ReportCallbacks elapsedEventError = new ReportCallbacks(7);

    public final int index;

    private ReportCallbacks(int index) {
        // 1 is the arity Lambda reports for a one-argument function.
        super(1);
        this.index = index;
    }

    @Override
    public Object invoke(Object o) {
        // A null argument logs as the text null.
        Log.d("StatReporter", KINDS[index] + ": " + o);
        return Unit.INSTANCE;
    }
}
