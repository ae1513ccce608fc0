/*
 * Turns a response body into a UmamgBean in the same way as ConnectErrorLambda's index 0 path,
 * then decides the activity's loaded flag. Loaded becomes true only when the code is 200, data is
 * present and ConfigHelper.checkNode accepts all three indexes 0, 1 and 2. Any other outcome,
 * including any exception, sets it false. A non-null X value from data is also copied into
 * nodeUrl. An elapsed event against startTime is reported whenever code and data pass the first
 * test.
 */
package app.ui;

import java.util.List;
import java.util.regex.Pattern;

import brisaro.grew.subflowervpn.bean.UmamgBean;
import brisaro.grew.subflowervpn.qinasge.SubflowerUtils;
import brisaro.grew.subflowervpn.ui.PfhbawActivity;

import java.nio.charset.StandardCharsets;
import android.util.Base64;
import app.config.ConfigHelper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.json.JsonUtils;
import kotlin.jvm.internal.Lambda;
import app.request.StatReporter;
import kotlin.Unit;

public final class StatusCheckLambda extends Lambda implements Function1 {
    public final PfhbawActivity activity;

    public StatusCheckLambda(final PfhbawActivity act) {
        super(1);
        this.activity = act;
    }

    @Override
    public final Object invoke(final Object argument) {
        final String body = (String) argument;
        final PfhbawActivity act = this.activity;
        Intrinsics.checkNotNullParameter(body, "it");
        try {
            String decoded;
            // Strip quotes, decode the body and unscramble it; an empty string on any failure
            try {
                String cleanString = Pattern.compile("\"").matcher(body).replaceAll("");

                String plainString = new String(Base64.decode(cleanString, Base64.DEFAULT), StandardCharsets.UTF_8);

                final char[] chars = plainString.toCharArray();
                decoded = SubflowerUtils.Asujbd(chars, 82);
            } catch (Exception ignored) {
                decoded = "";
            }
            final UmamgBean bean = (UmamgBean) JsonUtils.fromJson(decoded, UmamgBean.class);
            boolean nodeValid = true;
            // A null bean from parsing throws on getCode and is caught below, which sets loaded to
            // false.
            if (bean.getCode() == 200 && bean.getData() != null) {

                if (bean.getData().getX() != null) {
                    act.nodeUrl = bean.getData().getX();
                }
                // Each index is checked separately; a single false among the three, e.g. index 1
                // failing, sets loaded false while the stat event below is still sent.
                boolean wListValid = ConfigHelper.checkNode(bean, 0);
                boolean lListValid = ConfigHelper.checkNode(bean, 1);
                boolean uoListsValid = ConfigHelper.checkNode(bean, 2);
                if (!wListValid || !lListValid || !uoListsValid) {
                    nodeValid = false;
                }
                act.loaded = nodeValid;
                StatReporter.sendElapsedEvent(2, 0, 200, act.startTime);
            } else {
                act.loaded = false;
            }
        } catch (Exception e) {
            act.loaded = false;
        }
        return Unit.INSTANCE;
    }
}
