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

/**
 * One-argument callback whose role is picked by index. Index 0 handles a response body string, and
 * any other index handles a VolleyError.
 */
public final class ConnectErrorLambda extends Lambda
        implements Function1 {
    public final int index;
    public final PfhbawActivity activity;

    public ConnectErrorLambda(final PfhbawActivity act, final int i) {
        super(1);
        this.index = i;
        this.activity = act;
    }

    /**
     * The cast of obj sits outside every try block. An argument of the wrong type for the index
     * throws ClassCastException back to the caller.
     */
    @Override
    public final Object invoke(final Object obj) {
        switch (this.index) {
            case 0:
                final String asStr = (String) obj;
                final PfhbawActivity act = this.activity;
                Intrinsics.checkNotNullParameter(asStr, "it");
                try {
                    String decoded;
                    // Strip quotes, decode the body and unscramble it; an empty string on any failure
                    try {
                        String cleanString = Pattern.compile("\"").matcher(asStr).replaceAll("");
                        Intrinsics.checkNotNullExpressionValue(cleanString, "nativePattern.matcher(in\u2026).replaceAll(replacement)");

                        String plainString = new String(Base64.decode(cleanString, Base64.DEFAULT), StandardCharsets.UTF_8);

                        final char[] charArr = plainString.toCharArray();
                        Intrinsics.checkNotNullExpressionValue(charArr, "this as java.lang.String).toCharArray()");
                        decoded = SubflowerUtils.Asujbd(charArr, 82);
                    } catch (Exception ee) {
                        decoded = "";
                    }
                    // An empty decoded string from the inner catch still reaches fromJson.
                    // Anything thrown from here on is swallowed by the outer catch.
                    final Ihmabean ihmabean = (Ihmabean) JsonUtils.fromJson(decoded, Ihmabean.class);
                    Intrinsics.checkNotNullExpressionValue(ihmabean, "ihmabean");
                    ConfigHelper.apply(ihmabean);
                    // Runs only if decoding, parsing and apply all succeeded.
                    StatReporter.sendElapsedEvent(1, 0, 200, act.endTime);
                } catch (Exception e) {
                    e.getMessage();
                    act.getClass();
                }
                return Unit.INSTANCE;
            case 1:
                this.handleError((VolleyError) obj);
                return Unit.INSTANCE;
            default:
                this.handleError((VolleyError) obj);
                return Unit.INSTANCE;
        }
    }

    /**
     * Index 1 reports with endTime and leaves loaded alone. Every other index, including 0 if
     * called directly, reports with startTime and clears activity.loaded.
     */
    public final void handleError(final VolleyError volleyError) {
        switch (this.index) {
            case 1:
                Intrinsics.checkNotNullParameter(volleyError, "it");
                StatReporter.sendElapsedEvent(1, 1, 0, this.activity.endTime);
                break;
            default:
                Intrinsics.checkNotNullParameter(volleyError, "it");
                StatReporter.sendElapsedEvent(2, 1, 0, this.activity.startTime);
                this.activity.loaded = false;
        }
    }
}
