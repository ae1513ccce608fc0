package vpncore;

import android.content.Intent;

public interface StateListener {
    /** Called on the main thread with the engine state (CONNECTED, NOPROCESS, EXITING, ...); intent is null. */
    void onStateChanged(String state, ConnectionStatus level, Intent intent);
}
