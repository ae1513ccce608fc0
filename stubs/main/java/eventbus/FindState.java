// Stands in for greenrobot EventBus's SubscriberMethodFinder.FindState, in the package BaseActivity uses.
package eventbus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Working state of one walk over a subscriber class and its superclasses. */
public final class FindState {
    public final List<SubscriberMethod> subscriberMethods = new ArrayList<>();
    public final HashMap<Class<?>, Object> anyMethodByEventType = new HashMap<>();
    private final Map<String, Class<?>> subscriberClassByMethodKey = new HashMap<>();
    public Class<?> clazz;
    public boolean skipSuperClasses;

    /**
     * True unless a subclass already declared a method of the same name and event type, so an
     * overridden subscriber method is added once.
     */
    public boolean checkAddWithMethodSignature(Method method, Class<?> eventType) {
        String methodKey = method.getName() + '>' + eventType.getName();
        Class<?> methodClass = method.getDeclaringClass();
        Class<?> methodClassOld = subscriberClassByMethodKey.put(methodKey, methodClass);
        if (methodClassOld == null || methodClassOld.isAssignableFrom(methodClass)) {
            return true;
        }
        subscriberClassByMethodKey.put(methodKey, methodClassOld);
        return false;
    }
}
