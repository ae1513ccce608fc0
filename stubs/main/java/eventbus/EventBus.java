// Stands in for greenrobot EventBus's EventBus (org.greenrobot.eventbus.EventBus), whose internals
// BaseActivity's written-out registration uses: the subscriber maps, subscribe and post.
package eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;

import org.greenrobot.eventbus.Logger;
import org.greenrobot.eventbus.ThreadMode;

public class EventBus {
    private static volatile EventBus defaultInstance;

    /** Subscriptions by event type, highest priority first. Changed only while holding this bus. */
    public final Map<Class<?>, CopyOnWriteArrayList<Subscription>> subscriptionsByEventType = new HashMap<>();
    /** Event types by subscriber, for unregistering. */
    public final Map<Object, List<Class<?>>> typesBySubscriber = new HashMap<>();
    public final Logger logger = Logger.Default.get();

    public static EventBus getDefault() {
        EventBus instance = defaultInstance;
        if (instance == null) {
            synchronized (EventBus.class) {
                instance = defaultInstance;
                if (instance == null) {
                    instance = new EventBus();
                    defaultInstance = instance;
                }
            }
        }
        return instance;
    }

    /** Adds one subscriber method; the caller holds this bus. */
    public void subscribe(Object subscriber, SubscriberMethod subscriberMethod) {
        Class<?> eventType = subscriberMethod.eventType;
        CopyOnWriteArrayList<Subscription> subscriptions = subscriptionsByEventType.get(eventType);
        if (subscriptions == null) {
            subscriptions = new CopyOnWriteArrayList<>();
            subscriptionsByEventType.put(eventType, subscriptions);
        }
        int i = 0;
        while (i < subscriptions.size() && subscriptions.get(i).subscriberMethod.priority >= subscriberMethod.priority) {
            i++;
        }
        subscriptions.add(i, new Subscription(subscriber, subscriberMethod));
        List<Class<?>> subscribedEvents = typesBySubscriber.get(subscriber);
        if (subscribedEvents == null) {
            subscribedEvents = new ArrayList<>();
            typesBySubscriber.put(subscriber, subscribedEvents);
        }
        subscribedEvents.add(eventType);
    }

    /**
     * Hands the event to every method subscribed to its class: MAIN methods on the main looper (at
     * once when posted there), the others on the posting thread.
     */
    public void post(Object event) {
        CopyOnWriteArrayList<Subscription> subscriptions;
        synchronized (this) {
            subscriptions = subscriptionsByEventType.get(event.getClass());
        }
        if (subscriptions == null || subscriptions.isEmpty()) {
            logger.log(Level.FINE, "No subscribers registered for event " + event.getClass());
            return;
        }
        for (Subscription subscription : subscriptions) {
            if (subscription.subscriberMethod.threadMode == ThreadMode.MAIN && !Looper.getMainLooper().isCurrentThread()) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (subscription.active) {
                        invokeSubscriber(subscription, event);
                    }
                });
            } else {
                invokeSubscriber(subscription, event);
            }
        }
    }

    private void invokeSubscriber(Subscription subscription, Object event) {
        try {
            subscription.subscriberMethod.method.invoke(subscription.subscriber, event);
        } catch (InvocationTargetException e) {
            // As in the library's default setup, a subscriber's exception is logged, not rethrown.
            logger.log(Level.SEVERE, "Could not dispatch event: " + event.getClass() + " to subscribing class "
                    + subscription.subscriber.getClass(), e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Unexpected exception", e);
        }
    }
}
