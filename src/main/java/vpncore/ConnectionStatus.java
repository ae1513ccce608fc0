/*
 * Coarse level that goes with each engine state string sent to listeners.
 */
package vpncore;

public enum ConnectionStatus {
    LEVEL_CONNECTING,
    LEVEL_CONNECTED,
    LEVEL_NOT_CONNECTED
}
