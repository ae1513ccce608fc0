/*
 * Serves as a one-argument Kotlin function whose behaviour is picked by the index given at
 * construction. Index 0 takes a response body string and turns it into an Ihmabean: it strips
 * quotes, decodes Base64, runs SubflowerUtils.Asujbd and then parses JSON. It passes the bean to
 * ConfigHelper.apply and reports an elapsed event against the activity's endTime. Any other index
 * takes a VolleyError and goes to handleError, which reports a failure event and, for indexes
 * other than 1, clears the activity's loaded flag.
 */
package app.ui;

import com.android.volley.VolleyError;

import java.util.regex.Pattern;

import java.nio.charset.StandardCharsets;
import android.util.Base64;
import app.config.ConfigHelper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.json.JsonUtils;
import kotlin.jvm.internal.Lambda;
import app.request.StatReporter;
import kotlin.Unit;
import brisaro.grew.subflowervpn.bean.Ihmabean;
import brisaro.grew.subflowervpn.qinasge.SubflowerUtils;
import brisaro.grew.subflowervpn.ui.PfhbawActivity;

public final class ConnectErrorLambda extends Lambda
        implements Function1 {
    /**
     * Selects the branch in both invoke and handleError: 0 is the success body path, 1 is one
     * error path and any other value is a second error path.
     */
    public final int index;
    public final PfhbawActivity activity;

    public ConnectErrorLambda(final PfhbawActivity activity, final int index) {
        // Passing 1 declares an arity of one to the Kotlin Lambda base, matching Function1.
        super(1);
        this.index = index;
        this.activity = activity;
    }

    /**
     * The cast of argument sits outside every try block. An argument of the wrong type for the
     * index throws ClassCastException back to the caller.
     */
    @Override
    public final Object invoke(final Object argument) {
        switch (this.index) {
            case 0:
                final String body = (String) argument;
                final PfhbawActivity act = this.activity;
                // A null body throws here, before the try block, so the exception reaches the
                // caller instead of being swallowed.
                Intrinsics.checkNotNullParameter(body, "it");
                try {
                    String decoded;
                    // Strip quotes, decode the body and unscramble it; an empty string on any failure
                    try {
                        String cleanString = Pattern.compile("\"").matcher(body).replaceAll("");

                        // Malformed Base64 throws IllegalArgumentException, which the inner catch
                        // turns into an empty string.
                        String plainString = new String(Base64.decode(cleanString, Base64.DEFAULT), StandardCharsets.UTF_8);

                        final char[] chars = plainString.toCharArray();
                        decoded = SubflowerUtils.Asujbd(chars, 82);
                    } catch (Exception ignored) {
                        decoded = "";
                    }
                    // A parse failure, or a null result failing the check on the next line, lands
                    // in the outer catch, so ConfigHelper.apply and the stat event are both
                    // skipped.
                    final Ihmabean ihmabean = (Ihmabean) JsonUtils.fromJson(decoded, Ihmabean.class);
                    Intrinsics.checkNotNullExpressionValue(ihmabean, "ihmabean");
                    ConfigHelper.apply(ihmabean);
                    // Sent only after apply returns without throwing, with arguments 1, 0, 200;
                    // handleError for index 1 sends 1, 1, 0 against the same endTime.
                    StatReporter.sendElapsedEvent(1, 0, 200, act.endTime);
                } catch (Exception ignored) {
                }
                return Unit.INSTANCE;
            case 1:
                this.handleError((VolleyError) argument);
                return Unit.INSTANCE;
            default:
                this.handleError((VolleyError) argument);
                return Unit.INSTANCE;
        }
    }

    /**
     * Invoke routes every non-zero index here; a null error throws at the parameter check before
     * any event is reported.
     */
    public final void handleError(final VolleyError volleyError) {
        switch (this.index) {
            case 1:
                Intrinsics.checkNotNullParameter(volleyError, "it");
                StatReporter.sendElapsedEvent(1, 1, 0, this.activity.endTime);
                break;
            default:
                Intrinsics.checkNotNullParameter(volleyError, "it");
                // Unlike index 1, this path reports kind 2 against startTime and then marks the
                // activity as not loaded.
                StatReporter.sendElapsedEvent(2, 1, 0, this.activity.startTime);
                this.activity.loaded = false;
        }
    }
}
