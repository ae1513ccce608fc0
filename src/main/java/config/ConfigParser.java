/*
 * Parses config text line by line into optionMap, keyed by option name, with every occurrence kept
 * in file order. Comment lines are checked only for access-server variables. setenv lines and
 * those variables fill envMap. Callers then pull options out with getOption, getOptions and
 * parseInline, which builds Connection objects from port, proto, timeout and remote. What remains
 * can be tested with isValid or written back with describe. applyRedirect turns redirect-gateway
 * and redirect-private flags into route settings.
 */
package config;

import android.util.Pair;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Vector;

import vpncore.Connection;
import vpncore.Settings_General;

/**
 * Reads an OpenVPN-style config into option vectors: index 0 is the option name, so get(1) is the
 * first argument. Inline blocks (&lt;tag&gt; ... &lt;/tag&gt;) become [tag, "[[INLINE]]" + content]. getOption and
 * getOptions consume what they return, so only unread options are left in optionMap.
 */
public final class ConfigParser {
    /**
     * Marks a value as inline block content; describe looks for it to rebuild the block.
     */
    public static final String INLINE = "[[INLINE]]";
    /**
     * A comment such as "# OVPN_ACCESS_SERVER_PROFILE=x" puts PROFILE and x into envMap.
     */
    private static final String ACCESS_SERVER_PREFIX = "OVPN_ACCESS_SERVER_";

    public final HashMap<String, Vector<Vector<String>>> optionMap = new HashMap<>();
    /**
     * Maps each key to [key, value]; a later line with the same key replaces the earlier one.
     */
    public final HashMap<String, Vector<String>> envMap = new HashMap<>();
    /** Options the app ignores; they are dropped before the unknown-option scan. */
    public final String[] keysToRemove = {"management", "management-hold", "management-query-passwords",
            "management-client", "management-signal", "up", "down", "route-up", "script-security", "user",
            "group", "log", "log-append", "status", "daemon", "mute", "mute-replay-warnings", "persist-key",
            "resolv-retry", "tls-client", "auth-nocache", "explicit-exit-notify", "ping", "ping-restart",
            "keepalive", "reneg-sec", "sndbuf", "rcvbuf", "setenv", "setenv-safe", "ignore-unknown-option",
            "route-delay"};

    /** mode: the parse mode the caller names; this parser has one. */
    public ConfigParser(int mode) {
    }

    /** I/O errors and an unclosed inline block are thrown unchecked. */
    public void parse(Reader reader) {
        BufferedReader in = new BufferedReader(reader);
        try {
            for (String line; (line = in.readLine()) != null; ) {
                // Trimmed so that indentation and trailing spaces do not matter.
                line = line.trim();
                if (line.isEmpty()) {
                    continue;
                }
                if (line.startsWith("#") || line.startsWith(";")) {
                    String body = line.substring(1).trim();
                    int eq = body.indexOf('=');
                    // eq past the prefix length requires a non-empty key; a line with '=' right
                    // after the prefix is ignored.
                    if (body.startsWith(ACCESS_SERVER_PREFIX) && eq > ACCESS_SERVER_PREFIX.length()) {
                        putEnv(body.substring(ACCESS_SERVER_PREFIX.length(), eq), body.substring(eq + 1));
                    }
                    continue;
                }
                Vector<String> option;
                // "<ca>" opens a block, while a closing tag on its own line is not treated as an
                // opener.
                if (line.startsWith("<") && !line.startsWith("</") && line.endsWith(">")) {
                    String tag = line.substring(1, line.length() - 1);
                    option = new Vector<>();
                    option.add(tag);
                    option.add(INLINE + readInline(in, tag));
                } else {
                    option = tokenize(line);
                    if (option.isEmpty()) {
                        continue;
                    }
                    // Needs a name and a value; the setenv option is also kept in optionMap.
                    if (option.get(0).equals("setenv") && option.size() > 2) {
                        putEnv(option.get(1), option.get(2));
                    }
                }
                // Appending keeps file order, so getOption's lastElement is the last occurrence in
                // the file.
                optionMap.computeIfAbsent(option.get(0), k -> new Vector<>()).add(option);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void putEnv(String key, String value) {
        Vector<String> entry = new Vector<>();
        entry.add(key);
        entry.add(value);
        envMap.put(key, entry);
    }

    private static String readInline(BufferedReader in, String tag) throws IOException {
        StringBuilder content = new StringBuilder();
        String end = "</" + tag + ">";
        for (String line; (line = in.readLine()) != null; ) {
            // Only the closing line is compared trimmed; content lines keep their spacing and are
            // joined by '\n' with no trailing newline.
            if (line.trim().equals(end)) {
                return content.toString();
            }
            if (content.length() > 0) {
                content.append('\n');
            }
            content.append(line);
        }
        // Reached when the input ends before the closing tag.
        throw new IllegalArgumentException("inline block <" + tag + "> is not closed");
    }

    /** Splits on whitespace; quotes group, a backslash escapes, and an unquoted # or ; starting a token ends the line. */
    static Vector<String> tokenize(String line) {
        Vector<String> tokens = new Vector<>();
        StringBuilder token = null;
        boolean quoted = false;
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            // Whitespace inside quotes stays part of the token.
            if (!quoted && Character.isWhitespace(c)) {
                if (token != null) {
                    tokens.add(token.toString());
                    token = null;
                }
                continue;
            }
            if (token == null) {
                // '#' or ';' ends the line only at the start of a token, so "a#b" stays one token.
                if (c == '#' || c == ';') {
                    break;
                }
                token = new StringBuilder();
            }
            // The escaped char is copied as is, even a quote or a space; a backslash at the very
            // end is kept literally.
            if (c == '\\' && i + 1 < line.length()) {
                token.append(line.charAt(++i));
            } else if (c == '"') {
                // Quotes are dropped, so "a b" in quotes is one token and a bare pair of quotes
                // gives an empty token.
                quoted = !quoted;
            } else {
                token.append(c);
            }
        }
        if (token != null) {
            tokens.add(token.toString());
        }
        // "--proto udp" is stored the same as "proto udp".
        if (!tokens.isEmpty() && tokens.get(0).startsWith("--")) {
            tokens.set(0, tokens.get(0).substring(2));
        }
        return tokens;
    }

    /** The last occurrence of name, or null; consumes the option. */
    public Vector<String> getOption(String name, int minArgs, int maxArgs) {
        // Removed before the argument check, so the option is gone even when the check throws.
        Vector<Vector<String>> occurrences = optionMap.remove(name);
        if (occurrences == null || occurrences.isEmpty()) {
            return null;
        }
        Vector<String> option = occurrences.lastElement();
        // Counts arguments without the name, e.g. "remote host 1194" has 2.
        int args = option.size() - 1;
        if (args < minArgs || args > maxArgs) {
            throw new IllegalArgumentException(String.format(Locale.US,
                    "option %s takes %d to %d arguments, found %d", name, minArgs, maxArgs, args));
        }
        return option;
    }

    /** Every occurrence of name, or null; consumes the option. */
    public Vector<Vector<String>> getOptions(String name) {
        return optionMap.remove(name);
    }

    /** The default connection (port, proto, timeouts) and one connection per remote, or [default]. */
    public Pair<Connection, Connection[]> parseInline(Connection defaults) {
        // Cloned so the caller's defaults are never modified.
        Connection base = defaults != null ? defaults.clone() : new Connection();
        // rport is read after port, so it wins when both are given.
        for (String name : new String[]{"port", "rport"}) {
            Vector<String> port = getOption(name, 1, 1);
            if (port != null) {
                base.serverPort = port.get(1);
            }
        }
        Vector<String> proto = getOption("proto", 1, 1);
        if (proto != null) {
            base.useUdp = isUdp(proto.get(1));
        }
        // server-poll-timeout wins over connect-timeout when both are present; a non-numeric value
        // throws NumberFormatException.
        for (String name : new String[]{"connect-timeout", "server-poll-timeout"}) {
            Vector<String> timeout = getOption(name, 1, 1);
            if (timeout != null) {
                base.connectTimeout = Integer.parseInt(timeout.get(1));
            }
        }
        Vector<Vector<String>> remotes = getOptions("remote");
        if (remotes == null) {
            return new Pair<>(base, new Connection[]{base});
        }
        Connection[] connections = new Connection[remotes.size()];
        for (int i = 0; i < connections.length; i++) {
            Vector<String> remote = remotes.get(i);
            // Size 2 to 4 allows a host, plus an optional port and protocol.
            if (remote.size() < 2 || remote.size() > 4) {
                throw new IllegalArgumentException("option remote takes 1 to 3 arguments, found " + (remote.size() - 1));
            }
            // Each remote starts from the base, so fields it omits keep the file-wide port, proto
            // and timeout, e.g. "remote host 443 tcp-client" sets only name, port and TCP.
            Connection connection = base.clone();
            connection.serverName = remote.get(1);
            if (remote.size() > 2) {
                connection.serverPort = remote.get(2);
            }
            if (remote.size() > 3) {
                connection.useUdp = isUdp(remote.get(3));
            }
            connections[i] = connection;
        }
        return new Pair<>(base, connections);
    }

    private static boolean isUdp(String proto) {
        // Anything not starting with "tcp" counts as UDP, e.g. "udp6" gives true and "tcp-client"
        // false.
        return !proto.startsWith("tcp");
    }

    /** True for the leftover forms the app takes as they are. */
    public boolean isValid(Vector<String> option) {
        String name = option.get(0);
        // arg is set only for exactly one argument, so "dev tun extra" is rejected.
        String arg = option.size() == 2 ? option.get(1) : null;
        switch (name) {
            case "dev":
            case "dev-type":
                return "tun".equals(arg);
            case "topology":
                return "subnet".equals(arg) || "net30".equals(arg) || "p2p".equals(arg);
            case "nobind":
                // nobind is accepted only with no arguments.
                return option.size() == 1;
            default:
                return false;
        }
    }

    /** The occurrences written back as config lines, each ending in a newline. */
    public String describe(Vector<Vector<String>> occurrences) {
        StringBuilder out = new StringBuilder();
        for (Vector<String> option : occurrences) {
            // Inline values are written back as an opening-tag, content and closing-tag block.
            if (option.size() == 2 && option.get(1).startsWith(INLINE)) {
                out.append('<').append(option.get(0)).append(">\n").append(option.get(1).substring(INLINE.length()))
                        .append("\n</").append(option.get(0)).append(">\n");
                continue;
            }
            for (int i = 0; i < option.size(); i++) {
                // Tokens are joined by single spaces, with the name first.
                out.append(i == 0 ? "" : " ").append(quote(option.get(i)));
            }
            out.append('\n');
        }
        return out.toString();
    }

    private static String quote(String token) {
        // Tokens without whitespace, quotes or backslashes pass unchanged; others are quoted and
        // escaped so tokenize reads them back the same, e.g. x"y becomes "x\"y".
        if (!token.isEmpty() && !token.matches(".*[\\s\"\\\\].*")) {
            return token;
        }
        return '"' + token.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    /**
     * redirect-gateway (gateway true) sets the IPv4 default route unless !ipv4 is given; both it
     * and redirect-private take the ipv6 flag. Other flags (def1, bypass-dhcp, local, ...) are accepted.
     */
    public static void applyRedirect(Settings_General settings, Vector<Vector<String>> occurrences, boolean gateway) {
        for (Vector<String> option : occurrences) {
            boolean ipv4 = true;
            // Only flags after the option name are checked.
            for (String flag : option.subList(1, option.size())) {
                // !ipv4 applies to this occurrence alone, since ipv4 resets on each.
                if (flag.equals("!ipv4")) {
                    ipv4 = false;
                } else if (flag.equals("ipv6")) {
                    settings.useDefaultRouteV6 = true;
                }
            }
            // redirect-private passes gateway false, so it never sets the IPv4 default route.
            if (gateway && ipv4) {
                settings.useDefaultRoute = true;
            }
        }
    }
}
