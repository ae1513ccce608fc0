// Stands in for greenrobot EventBus's SubscriberMethod, in the package BaseActivity uses.
package eventbus;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

/** One @Subscribe method found on a subscriber class. */
public class SubscriberMethod {
    public final Method method;
    public final Class<?> eventType;
    public final ThreadMode threadMode;
    public final int priority;

    public SubscriberMethod(Method method, Class<?> eventType, ThreadMode threadMode, int priority, boolean sticky) {
        this.method = method;
        this.eventType = eventType;
        this.threadMode = threadMode;
        this.priority = priority;
    }
}
