// Stands in for greenrobot EventBus's SubscriberMethodFinder, in the package BaseActivity uses.
package eventbus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class SubscriberMethodFinder {
    /** Subscriber methods by subscriber class, filled by the registration. */
    public static final ConcurrentHashMap<Class<?>, List<SubscriberMethod>> METHOD_CACHE = new ConcurrentHashMap<>();

    private SubscriberMethodFinder() {
    }

    public static FindState prepareFindState() {
        return new FindState();
    }

    /** The methods the walk found. */
    public static ArrayList<SubscriberMethod> getMethodsAndRelease(FindState findState) {
        return new ArrayList<>(findState.subscriberMethods);
    }
}
