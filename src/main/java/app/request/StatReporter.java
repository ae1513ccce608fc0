/*
 * Builds '%'-separated report strings from the version code, stored identifiers, locale, selected
 * node and event numbers, then posts them to NodeSource.reportUrl. Each send method sends nothing
 * unless buildUserInfo is non-blank, which requires a parseable version name and both "uuid" and
 * "googleid" in SubflowerApp.store. Every payload ends with randomDigits(). It is passed through
 * SubflowerUtils.Asujbe with argument 82, UTF-8 encoded, and Base64 encoded without line wraps.
 * postRequest then sends it as the body of an EncodedStringRequest, with a ReportCallbacks pair
 * chosen per event kind.
 */
package app.request;

import appcontext.ContextHolder;

import android.util.Base64;

import kotlin.collections.CollectionsKt;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import info.AppInfo;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Random;

import brisaro.grew.subflowervpn.SubflowerApp;
import brisaro.grew.subflowervpn.qinasge.SubflowerUtils;

import nodes.NodeSource;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class StatReporter {

    public static void sendReport(String event, String subEvent) {
        if (!StringsKt.isBlank(buildUserInfo())) {
            // The payload puts version code, googleid, both event strings and the current time in
            // its first fields; buildUserInfo is used here only as the gate, not as a prefix.
            String payload = getVersionCode() + '%'
                    + (SubflowerApp.store != null ? SubflowerApp.store.getString("googleid") : null) + '%'
                    + event + '%' + subEvent + '%'
                    + System.currentTimeMillis() + '%' + randomDigits();

            String message;
            try {
                // Scramble with the native routine, then encode the bytes
                String scrambled = SubflowerUtils.Asujbe(payload.toCharArray(), 82);
                Charset charset = StandardCharsets.UTF_8;
                byte[] bytes = scrambled.getBytes(charset);
                byte[] encoded = Base64.encode(bytes, Base64.NO_WRAP);

                message = new String(encoded, charset);
            } catch (Exception ignored) {
                // If scrambling or encoding throws, an empty message is still posted below rather
                // than skipping the report.
                message = "";
            }

            postRequest(NodeSource.reportUrl, message, ReportCallbacks.reportSuccess, ReportCallbacks.reportError);

        }
    }

    /**
     * Returns "" unless the version code is non-blank and the store contains both "uuid" and
     * "googleid" (containsKey). Any exception from that check counts as false. Otherwise it returns
     * eight '%'-separated fields.
     */
    public static String buildUserInfo() {
        if (!StringsKt.isBlank(getVersionCode())) {
            boolean hasUuid;
            if (SubflowerApp.store != null) {
                try {
                    hasUuid = SubflowerApp.store.mmkv.containsKey("uuid");
                } catch (Exception e) {
                    hasUuid = false;
                }
            } else {
                hasUuid = false;
            }
            if (hasUuid) {
                boolean hasGoogleId;
                if (SubflowerApp.store != null) {
                    try {
                        hasGoogleId = SubflowerApp.store.mmkv.containsKey("googleid");
                    } catch (Exception e) {
                        hasGoogleId = false;
                    }
                } else {
                    hasGoogleId = false;
                }
                if (hasGoogleId) {
                    // When the store is present the fields are built in this order: version code,
                    // client id, uuid, googleid, current millis and the lower-cased country code.
                    // The last two fields are node values: empty unless NodeSource.state is 2, and
                    // the text "null" when state is 2 but no node is selected.
                    return getVersionCode() + '%'
                            + AppInfo.getClientId() + '%'
                            + (SubflowerApp.store != null ? SubflowerApp.store.getString("uuid") : null) + '%'
                            + (SubflowerApp.store != null ? SubflowerApp.store.getString("googleid") : null) + '%'
                            + System.currentTimeMillis() + '%'
                            + Locale.getDefault().getCountry().toLowerCase(Locale.getDefault()) + '%'
                            + (NodeSource.state == 2 ? NodeSource.selected != null ? NodeSource.selected.getQ() : null : "") + '%'
                            + (NodeSource.state == 2 ? NodeSource.selected != null ? NodeSource.selected.getA() : null : "");
                }
            }
        }
        return "";
    }

    public static void sendTimedEvent(int id, int subId, long duration) {
        // A zero duration sends nothing; any other value, including a negative one, is reported.
        if (duration == 0L) return;
        if (!StringsKt.isBlank(buildUserInfo())) {
            // buildUserInfo runs again here, so the time in the payload can differ from that of
            // the gate check. Each numeric field is appended to the version code, e.g. "12300022"
            // and user type 1 give "123000221". A missing store or mmkv appends "null".
            String payload = buildUserInfo() + '%'
                    + id + '%'
                    + getVersionCode() + ((SubflowerApp.store != null && SubflowerApp.store.mmkv != null) ? SubflowerApp.store.mmkv.decodeInt("isUserType", 1) : null) + '%'
                    + getVersionCode() + subId + '%'
                    + duration + '%' + randomDigits();

            String message;
            try {
                String scrambled = SubflowerUtils.Asujbe(payload.toCharArray(), 82);
                Charset charset = StandardCharsets.UTF_8;
                byte[] bytes = scrambled.getBytes(charset);
                byte[] encoded = Base64.encode(bytes, Base64.NO_WRAP);

                message = new String(encoded, charset);
            } catch (Exception ignored) {
                message = "";
            }

            postRequest(NodeSource.reportUrl, message, ReportCallbacks.timedEventSuccess, ReportCallbacks.timedEventError);
        }
    }

    public static void sendDetailedEvent(int event, int subEvent, int extra, long duration, long startTime, long connected, long resources, long total, long vpnCheckSucceeded) {
        if (!StringsKt.isBlank(buildUserInfo())) {
            // The start time is sent only for event 25, and the four connection figures only for
            // event 26. In every other case those positions hold "0", so the payload always has
            // the same number of fields.
            String payload = buildUserInfo() + '%' + event + '%' + getVersionCode() + subEvent + '%'
                    + getVersionCode() + extra + '%' + duration + '%'
                    + (event == 25 ? startTime : "0") + '%' + (event == 26 ? connected : "0") + '%'
                    + (event == 26 ? resources : "0") + '%' + (event == 26 ? total : "0") + '%'
                    + (event == 26 ? vpnCheckSucceeded : "0") + '%' + randomDigits();

            String message;
            try {
                String scrambled = SubflowerUtils.Asujbe(payload.toCharArray(), 82);
                Charset charset = StandardCharsets.UTF_8;
                byte[] bytes = scrambled.getBytes(charset);
                byte[] encoded = Base64.encode(bytes, Base64.NO_WRAP);

                message = new String(encoded, charset);
            } catch (Exception ignored) {
                message = "";
            }

            postRequest(NodeSource.reportUrl, message, ReportCallbacks.detailedEventSuccess, ReportCallbacks.detailedEventError);
        }
    }

    public static void sendElapsedEvent(int event, int subEvent, int extra, long startTime) {
        if (!StringsKt.isBlank(buildUserInfo())) {
            // Each time is cut to whole seconds before subtracting, e.g. now 10,999 ms and start
            // 9,001 ms give 10 - 9 = 1.
            long duration = System.currentTimeMillis() / 1000L - startTime / 1000L;
            String payload = buildUserInfo() + '%' + event + '%' + getVersionCode() + subEvent + '%'
                    + getVersionCode() + extra + '%' + duration + '%' + randomDigits();

            String message;
            try {
                String scrambled = SubflowerUtils.Asujbe(payload.toCharArray(), 82);
                Charset charset = StandardCharsets.UTF_8;
                byte[] bytes = scrambled.getBytes(charset);
                byte[] encoded = Base64.encode(bytes, Base64.NO_WRAP);

                message = new String(encoded, charset);
            } catch (Exception ignored) {
                message = "";
            }

            postRequest(NodeSource.reportUrl, message, ReportCallbacks.elapsedEventSuccess, ReportCallbacks.elapsedEventError);
        }
    }

    // First three digits of the version name followed by a fixed suffix
    public static String getVersionCode() {
        try {
            // For example, "1.2.3" splits to [1, 2, 3], which join to "123" and give "12300022";
            // "10.2.3" joins to "1023", which is cut to "102".
            List parts = new Regex("\\.").split(AppInfo.getVersionName(), 0);
            Collection withoutTrailing = CollectionsKt.emptyList();

            // Drop trailing empty parts
            if (!parts.isEmpty()) {
                ListIterator iterator = parts.listIterator(parts.size());
                while (iterator.hasPrevious()) {
                    String part = (String) iterator.previous();
                    if (part.length() == 0) {
                        continue;
                    }
                    // take keeps empty parts in the middle, so "1..3" gives "13". Its substring(0,
                    // 3) then throws, as does indexing with fewer than three parts, and both cases
                    // return "" below.
                    withoutTrailing = CollectionsKt.take(parts, iterator.nextIndex() + 1);
                    break;
                }
            }

            String[] versions = (String[]) withoutTrailing.toArray(new String[0]);
            String result = new StringBuilder().append(versions[0]).append(versions[1]).append(versions[2]).toString();
            result = result.substring(0, 3);
            return result + "00022";
        } catch (Exception ignored) {
            return "";
        }
    }

    public static void postRequest(String url, String message, ReportCallbacks successListener, ReportCallbacks failureListener) {
        // Each report gets its own request queue, stopped once its request is done.
        RequestQueue requestQueue = Volley.newRequestQueue(ContextHolder.applicationContext());
        VolleyCallback successCallback = new VolleyCallback(successListener);
        VolleyCallback failureCallback = new VolleyCallback(failureListener);

        Request<String> request = new EncodedStringRequest(url, message, successCallback, failureCallback);

        // The tag is the message itself, so requests can be found or cancelled by their payload.
        request.setTag(message);
        // The listener is registered before the request is added, so the finish of the only
        // request in this queue is always seen and the queue is stopped.
        requestQueue.addRequestFinishedListener(finished -> requestQueue.stop());
        requestQueue.add(request);

    }


    // 32 random digits appended to every payload
    public static String randomDigits() {
        Random random = new Random();
        StringBuffer digits = new StringBuffer();
        int i = 0;
        while (i < 32) {
            // nextInt(9) yields values from 0 through 8, and each is appended as one character.
            digits.append(random.nextInt(9));
            i++;
        }
        return digits.toString();
    }

}
