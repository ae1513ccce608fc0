/*
 * Keeps three listener lists and fans engine updates out to them on the main thread: a state
 * change goes to the state listeners, and a byte-count update goes first to the byte-count
 * subscribers, then to the traffic subscribers. Copy-on-write lists let a listener join or leave
 * while a delivery loop is running.
 */
package vpncore;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

/** The engine's listener registry: states and byte counts are delivered on the main thread. */
public final class EventBusHelper {
    private static final CopyOnWriteArrayList<StateListener> stateListeners = new CopyOnWriteArrayList<>();
    private static final CopyOnWriteArrayList<EventSubscriber> eventSubscribers = new CopyOnWriteArrayList<>();
    /**
     * reset() leaves this list as it is; entries leave it only through unregister.
     */
    private static final CopyOnWriteArrayList<events.EventSubscriber> trafficSubscribers = new CopyOnWriteArrayList<>();

    private EventBusHelper() {
    }

    public static void addStateListener(StateListener listener) {
        stateListeners.addIfAbsent(listener);
    }

    public static void addEventSubscriber(EventSubscriber subscriber) {
        eventSubscribers.addIfAbsent(subscriber);
    }

    /** The details screen's traffic listener. */
    public static void register(events.EventSubscriber subscriber) {
        trafficSubscribers.addIfAbsent(subscriber);
    }

    public static void unregister(events.EventSubscriber subscriber) {
        trafficSubscribers.remove(subscriber);
    }

    public static void updateState(String state, ConnectionStatus level) {
        onMain(() -> {
            for (StateListener listener : stateListeners) {
                listener.onStateChanged(state, level, null);
            }
        });
    }

    /** in is what came from the server (download), out what went to it (upload). */
    public static void updateByteCount(long in, long out, long diffIn, long diffOut) {
        onMain(() -> {
            for (EventSubscriber subscriber : eventSubscribers) {
                subscriber.onByteCountUpdated(in, out, diffIn, diffOut);
            }
            for (events.EventSubscriber subscriber : trafficSubscribers) {
                // Traffic subscribers get the values in another order: interval upload, interval
                // download, total upload, total download; in=100, out=40, diffIn=10, diffOut=4
                // arrives as (4, 10, 40, 100).
                subscriber.onTrafficChanged(diffOut, diffIn, out, in);
            }
        });
    }

    /** Nobody unregisters, so tests clear the lists between runs. */
    public static void reset() {
        stateListeners.clear();
        eventSubscribers.clear();
    }

    private static void onMain(Runnable r) {
        // On the main thread delivery is synchronous, so listeners have run before the update call
        // returns; from any other thread they run later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
