package vpncore;

import brisaro.grew.subflowervpn.qinasge.SubflowerService;

public final class ServiceHolder {
    /** The running SubflowerService, the same object as SubflowerService.instance. */
    public static SubflowerService service;
    /** The engine's OS process; the engine has none here, so it stays null. */
    public static Process process;

    private ServiceHolder() {
    }
}
