package brisaro.grew.subflowervpn.qinasge;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import appcontext.ContextHolder;

/**
 * The scrambling of the server replies, the reports and the config template, in plain Java (the
 * stand-in server shares it). Asujbe scrambles and Asujbd unscrambles: each char is xor-ed with
 * the key, so the two are exact inverses for the same key, ASCII stays ASCII and surrogates stay
 * surrogates. A null array throws; every caller catches it.
 */
public final class SubflowerUtils {
    /** The config template, shipped readable in the assets. */
    public static final String TEMPLATE_ASSET = "client.ovpn";

    private SubflowerUtils() {
    }

    public static String Asujbe(char[] chars, int key) {
        char[] out = new char[chars.length];
        for (int i = 0; i < chars.length; i++) {
            out[i] = (char) (chars[i] ^ key);
        }
        return new String(out);
    }

    public static String Asujbd(char[] chars, int key) {
        return Asujbe(chars, key);
    }

    /**
     * The config template as Base64(UTF-8(Asujbe(text, 82))), the form connectVpn decodes, or null
     * when the asset cannot be read.
     */
    public static String Asujbaf() {
        try (InputStream in = ContextHolder.applicationContext().getAssets().open(TEMPLATE_ASSET)) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            for (int n; (n = in.read(chunk)) > 0; ) {
                buffer.write(chunk, 0, n);
            }
            String text = new String(buffer.toByteArray(), StandardCharsets.UTF_8);
            return Base64.getEncoder().encodeToString(Asujbe(text.toCharArray(), 82).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            return null;
        }
    }
}
