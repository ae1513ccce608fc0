// Stands in for greenrobot EventBus's Subscription, in the package BaseActivity uses.
package eventbus;

/** A registered subscriber together with one of its @Subscribe methods. */
public final class Subscription {
    public final Object subscriber;
    public final SubscriberMethod subscriberMethod;
    /** Cleared on unregister, so events already queued for the main thread are dropped. */
    public volatile boolean active = true;

    public Subscription(Object subscriber, SubscriberMethod subscriberMethod) {
        this.subscriber = subscriber;
        this.subscriberMethod = subscriberMethod;
    }
}
