package network;

/**
 * An IPv4 route, ip plus prefix length. The mask is dotted (a non-contiguous one, such as an
 * ifconfig peer address, gives /32) or a plain prefix 0-32. Bad input throws
 * ArrayIndexOutOfBoundsException or NumberFormatException.
 */
public final class Route {
    public final String ip;
    public final int len;

    public Route(String ip, String mask) {
        String[] octets = ip.split("\\.");
        for (int i = 0; i < 4; i++) {
            Integer.parseInt(octets[i]);
        }
        this.ip = ip;
        this.len = prefixLength(mask);
    }

    private static int prefixLength(String mask) {
        if (!mask.contains(".")) {
            int len = Integer.parseInt(mask);
            if (len < 0 || len > 32) {
                throw new NumberFormatException("prefix out of range: " + mask);
            }
            return len;
        }
        String[] octets = mask.split("\\.");
        long bits = 0;
        for (int i = 0; i < 4; i++) {
            bits = (bits << 8) | Integer.parseInt(octets[i]);
        }
        int len = 0;
        while (len < 32 && (bits & (1L << (31 - len))) != 0) {
            len++;
        }
        long contiguous = (0xFFFFFFFFL << (32 - len)) & 0xFFFFFFFFL;
        return bits == contiguous ? len : 32;
    }

    @Override
    public String toString() {
        return ip + "/" + len;
    }
}
