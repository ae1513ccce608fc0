package events;

import java.util.concurrent.CopyOnWriteArrayList;

/** The traffic listeners of the details screen. */
public final class EventBusHelper {
    private static final CopyOnWriteArrayList<EventSubscriber> subscribers = new CopyOnWriteArrayList<>();

    private EventBusHelper() {
    }

    public static void register(EventSubscriber subscriber) {
        subscribers.addIfAbsent(subscriber);
    }

    public static void unregister(EventSubscriber subscriber) {
        subscribers.remove(subscriber);
    }

    public static void trafficChanged(long up, long down, long upTotal, long downTotal) {
        for (EventSubscriber subscriber : subscribers) {
            subscriber.onTrafficChanged(up, down, upTotal, downTotal);
        }
    }
}
