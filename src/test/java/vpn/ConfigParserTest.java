/*
 * Robolectric tests pin the ConfigParser behaviour that the connection code depends on: inline
 * blocks, option lookup and consumption, which leftover options count as valid, tokenizing, and
 * the redirect and route helpers. Every test goes through parse, which builds a parser with the
 * argument 6 and feeds it the text from a StringReader. Lookups then read the parser's optionMap
 * and envMap. getOption and getOptions remove what they return, so the order of calls within a
 * test matters.
 */
package vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

import java.io.StringReader;
import java.util.List;
import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import config.ConfigParser;
import network.Route;
import vpncore.Connection;
import vpncore.Settings_General;

/** The parser rules connectVpn rests on. */
@RunWith(RobolectricTestRunner.class)
public class ConfigParserTest {
    private static ConfigParser parse(String text) {
        ConfigParser parser = new ConfigParser(6);
        parser.parse(new StringReader(text));
        return parser;
    }

    @Test
    public void inlineBlocksKeepTheirLinesBehindTheTenCharPrefix() {
        ConfigParser p = parse("<ca>\nline one\n  line two\n</ca>\n<connection>\nremote vpn.test 443 tcp-client\n</connection>\n");
        Vector<String> ca = p.getOption("ca", 1, 1);
        // An inline block becomes one argument: the ten-character marker [[INLINE]] followed by
        // the block's lines joined with newlines, leading spaces kept and no trailing newline.
        assertEquals("[[INLINE]]line one\n  line two", ca.get(1));
        Vector<Vector<String>> ca2 = new Vector<>(List.of(ca));
        // describe turns the stored marker back into the <ca> ... </ca> block form, ending with a
        // newline.
        assertEquals("<ca>\nline one\n  line two\n</ca>\n", p.describe(ca2));
        // substring(10) strips the [[INLINE]] prefix so the connection block's body can be parsed
        // as a file of its own.
        ConfigParser block = parse(p.getOptions("connection").get(0).get(1).substring(10));
        // parseInline returns a Pair whose second element holds the parsed connections; "remote
        // vpn.test 443 tcp-client" yields host vpn.test, port 443 and useUdp false.
        Connection c = block.parseInline(new Connection()).second[0];
        assertEquals("vpn.test", c.serverName);
        assertEquals("443", c.serverPort);
        assertFalse(c.useUdp);
        // An opening tag without its closing tag makes parse throw IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> parse("<key>\nsecret\n"));
    }

    @Test
    public void gettingAnOptionConsumesItReturnsTheLastAndChecksArguments() {
        ConfigParser p = parse("verb 3\n--verb 4\n# a comment\n; another\nroute 10.0.0.0 255.0.0.0\nroute 10.1.0.0\ntun-mtu\n");
        // Of the two verb lines the later one wins, and the leading -- form counts as the same
        // option; lines starting with # or ; are skipped.
        assertEquals("4", p.getOption("verb", 1, 1).get(1));
        // The first lookup removed the option, so a second lookup returns null.
        assertNull(p.getOption("verb", 1, 1));
        // getOptions returns every line of a name, here two routes, one with a mask and one
        // without, and removes the key as well.
        assertEquals(2, p.getOptions("route").size());
        assertFalse(p.optionMap.containsKey("route"));
        // tun-mtu has no argument, which is below the minimum of one, and the exception message
        // names the option.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> p.getOption("tun-mtu", 1, 1));
        assertTrue(e.getMessage().contains("tun-mtu"));
        // With no remote line, parseInline(null) still yields a single connection built from proto
        // and port, here TCP on 8443.
        Pair<Connection, Connection[]> none = parse("proto tcp\nport 8443\n").parseInline(null);
        assertEquals(1, none.second.length);
        assertEquals("8443", none.second[0].serverPort);
        assertFalse(none.second[0].useUdp);
    }

    @Test
    public void onlyTheKnownLeftoverFormsAreValidAndUnknownOnesAreWrittenBack() {
        ConfigParser p = parse("dev tun\ntopology subnet\ndev tap\nfoo \"a b\" c\\\\d\n");
        assertTrue(p.isValid(p.optionMap.get("dev").get(0)));
        assertTrue(p.isValid(p.optionMap.get("topology").get(0)));
        // Only dev tun and topology subnet count as valid here; dev tap and the unknown foo do
        // not.
        assertFalse(p.isValid(p.optionMap.get("dev").get(1)));
        assertFalse(p.isValid(p.optionMap.get("foo").get(0)));
        // describe writes an unknown option back in config form, putting quotes around the
        // argument with a space and around the one holding a backslash.
        assertEquals("foo \"a b\" \"c\\\\d\"\n", p.describe(p.optionMap.get("foo")));
        // keysToRemove contains at least these four option names.
        assertTrue(List.of(p.keysToRemove).containsAll(List.of("setenv", "persist-key", "keepalive", "management")));
    }

    @Test
    public void authAndVerifyX509OptionsTokenizeQuotesEscapesAndComments() {
        ConfigParser p = parse("secret ta.key 1\nauth-user-pass\ncert \"my cert.crt\" # trailing\n"
                + "verify-x509-name \"CN=The \\\"Edge\\\" Server\" subject\nsetenv FRIENDLY_NAME \"Home VPN\"\n"
                + "# OVPN_ACCESS_SERVER_USERNAME=alice\n");
        // getOption(name, min, max) accepts between min and max arguments and returns the name
        // followed by them.
        assertEquals(List.of("secret", "ta.key", "1"), p.getOption("secret", 1, 2));
        // With a minimum of zero, auth-user-pass without a file name is accepted and returns only
        // the name.
        assertEquals(1, p.getOption("auth-user-pass", 0, 1).size());
        // Double quotes keep the space inside one argument, and text after an unquoted # is
        // dropped as a comment.
        assertEquals(List.of("cert", "my cert.crt"), p.getOption("cert", 1, 1));
        // Backslash-escaped quotes inside a quoted argument become literal quotes.
        assertEquals(List.of("verify-x509-name", "CN=The \"Edge\" Server", "subject"), p.getOption("verify-x509-name", 1, 2));
        // setenv lines are also indexed in envMap by variable name, and a comment of the form #
        // OVPN_ACCESS_SERVER_<NAME>=value adds entry NAME, here USERNAME with value alice.
        assertEquals("Home VPN", p.envMap.get("FRIENDLY_NAME").get(1));
        assertEquals("alice", p.envMap.get("USERNAME").get(1));
        // Indexing into envMap does not remove setenv from optionMap.
        assertTrue(p.optionMap.containsKey("setenv"));
    }

    @Test
    public void redirectFlagsSetTheDefaultRoutesAndRoutesNormalizeMasks() {
        Settings_General s = new Settings_General();
        // def1 sets only the IPv4 default route.
        ConfigParser.applyRedirect(s, parse("redirect-gateway def1 bypass-dhcp\n").getOptions("redirect-gateway"), true);
        assertTrue(s.useDefaultRoute);
        assertFalse(s.useDefaultRouteV6);
        Settings_General v6 = new Settings_General();
        // !ipv4 with ipv6 turns the IPv4 default off and the IPv6 one on.
        ConfigParser.applyRedirect(v6, parse("redirect-gateway !ipv4 ipv6\n").getOptions("redirect-gateway"), true);
        assertFalse(v6.useDefaultRoute);
        assertTrue(v6.useDefaultRouteV6);
        Settings_General priv = new Settings_General();
        // For redirect-private with the last argument false, the IPv4 default route stays off.
        ConfigParser.applyRedirect(priv, parse("redirect-private local\n").getOptions("redirect-private"), false);
        assertFalse(priv.useDefaultRoute);
        assertEquals("10.0.0.0/8", new Route("10.0.0.0", "255.0.0.0").toString());
        assertEquals("10.8.0.2/32", new Route("10.8.0.2", "10.8.0.1").toString());
        assertEquals("192.168.1.0/24", new Route("192.168.1.0", "24").toString());
        // An address with fewer than four parts throws ArrayIndexOutOfBoundsException, and a
        // non-numeric part throws NumberFormatException.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> new Route("10.0", "8"));
        assertThrows(NumberFormatException.class, () -> new Route("10.0.0.x", "8"));
    }
}
