/*
 * Base activity that inflates its subclass's layout, binds it with data binding and then runs the
 * subclass's setUpViews and initData hooks, in that order, so getBinding works inside both. Only
 * when isMainActivity holds does it register itself with the default event bus in onCreate and
 * unregister in onDestroy. To register, it scans its class and superclasses for @Subscribe
 * methods. onResume stamps resumeTime and bumps a per-page counter in NodeSource, and onPause
 * turns that stamp into elapsedTime and reports it with the counter.
 */
package app.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.text.MessageUtils;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import androidx.appcompat.app.AppCompatActivity;

import app.request.StatReporter;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;

import brisaro.grew.subflowervpn.ui.DfscrzActivity;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.android.AndroidComponentsImpl;

import eventbus.EventBus;
import eventbus.EventBusException;
import eventbus.FindState;
import eventbus.Subscribe;
import eventbus.SubscriberMethod;
import eventbus.SubscriberMethodFinder;
import eventbus.Subscription;

import nodes.NodeSource;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Layout resource used both by setContentView and by the data-binding lookup in onCreate;
     * fixed per subclass through the constructor.
     */
    public final int layoutId;
    /**
     * Null until onCreate stores it; read it through getBinding, which throws rather than
     * returning null.
     */
    public ViewDataBinding binding;
    /**
     * Whole seconds between the last onResume and onPause, since both stamps divide milliseconds
     * by 1000.
     */
    public long elapsedTime;
    public long resumeTime;

    public BaseActivity(int layoutId) {
        this.layoutId = layoutId;
    }

    /**
     * Gates event bus registration and unregistration; true only for DfscrzActivity and its
     * subclasses.
     */
    public boolean isMainActivity() {
        return this instanceof DfscrzActivity;
    }

    /**
     * Throws an uninitialized-property exception if called before onCreate has assigned the
     * binding.
     */
    public final ViewDataBinding getBinding() {
        ViewDataBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Final, so every subclass runs the same order: content view, binding, setUpViews, initData,
     * then bus registration for the main activity.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int layoutId = this.layoutId;
        setContentView(layoutId);
        // The inflated layout's root views sit under android.R.id.content; a single root is bound
        // directly, several are passed to the generated mapper as an array.
        ViewGroup content = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        int childCount = content.getChildCount();
        ViewDataBinding binding;
        if (childCount == 1) {
            binding = DataBindingUtil.bind(content.getChildAt(childCount - 1), layoutId);
        } else {
            View[] views = new View[childCount];
            for (int i = 0; i < childCount; i++) {
                views[i] = content.getChildAt(i);
            }
            binding = DataBindingUtil.sMapper.getDataBinder(views, layoutId);
        }
        Intrinsics.checkNotNullExpressionValue(binding, "setContentView<BV>(this, layoutId())");
        this.binding = binding;
        setUpViews();
        initData();
        if (isMainActivity()) {
            // Registers this activity with the event bus, with the registration steps written out here
            EventBus eventBus = EventBus.getDefault();
            boolean androidSdkAvailable;
            try {
                // Probes for a main looper by reflection; any reflective failure counts as not
                // being on Android and skips the components check below.
                androidSdkAvailable = Class.forName("android.os.Looper").getDeclaredMethod("getMainLooper").invoke(null) != null;
            } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                androidSdkAvailable = false;
            }
            // On Android the bus needs its Android components class; if constructing it fails,
            // registration stops with a RuntimeException.
            if (androidSdkAvailable) {
                boolean androidComponentsAvailable = false;
                try {
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    AndroidComponentsImpl components = new AndroidComponentsImpl();
                    androidComponentsAvailable = true;
                } catch (ClassNotFoundException e) {}
                if (!androidComponentsAvailable) {
                    throw new RuntimeException("It looks like you are using EventBus on Android, make sure to add the \"eventbus\" Android library to your dependencies.");
                }
            }
            Class subscriberClass = getClass();
            ConcurrentHashMap methodCache = SubscriberMethodFinder.METHOD_CACHE;
            // Subscriber methods are cached per class, so the reflective scan below runs only on
            // the first registration of each activity class.
            List subscriberMethods = (List) methodCache.get(subscriberClass);
            if (subscriberMethods == null) {
                FindState findState = SubscriberMethodFinder.prepareFindState();
                findState.clazz = subscriberClass;
                findState.skipSuperClasses = false;
                while (findState.clazz != null) {
                    Method[] declaredMethods;
                    try {
                        // getDeclaredMethods can throw for classes that reference missing types;
                        // the fallback getMethods already returns inherited public methods, so the
                        // superclass walk is turned off.
                        declaredMethods = findState.clazz.getDeclaredMethods();
                    } catch (Throwable e) {
                        try {
                            declaredMethods = findState.clazz.getMethods();
                        } catch (LinkageError linkageError) {
                            String message = MessageUtils.concat2("Could not inspect methods of "
                                    .concat(findState.clazz.getName()),
                                    ". Please make this class visible to EventBus annotation processor to avoid reflection.");
                            throw new EventBusException(message, linkageError);
                        }
                        findState.skipSuperClasses = true;
                    }
                    for (Method method : declaredMethods) {
                        int modifiers = method.getModifiers();
                        // public, and neither abstract, static, bridge nor synthetic
                        if ((modifiers & 1) != 0 && (modifiers & 0x1448) == 0) {
                            Class[] parameterTypes = method.getParameterTypes();
                            if (parameterTypes.length == 1) {
                                Subscribe annotation = method.getAnnotation(Subscribe.class);
                                if (annotation != null) {
                                    Class eventType = parameterTypes[0];
                                    HashMap anyMethodByEventType = findState.anyMethodByEventType;
                                    // The first method seen for an event type is stored directly.
                                    // When a second one arrives, the stored Method is re-checked
                                    // by signature and replaced by the FindState marker, then the
                                    // new method is checked by signature as well.
                                    Object existing = anyMethodByEventType.put(eventType, method);
                                    boolean added;
                                    if (existing == null) {
                                        added = true;
                                    } else {
                                        if (existing instanceof Method) {
                                            if (!findState.checkAddWithMethodSignature((Method) existing, eventType)) {
                                                throw new IllegalStateException();
                                            }
                                            anyMethodByEventType.put(eventType, findState);
                                        }
                                        added = findState.checkAddWithMethodSignature(method, eventType);
                                    }
                                    if (added) {
                                        ThreadMode threadMode = annotation.threadMode();
                                        findState.subscriberMethods.add(new SubscriberMethod(method, eventType, threadMode,
                                                annotation.priority(), annotation.sticky()));
                                    }
                                }
                            }
                        }
                    }
                    // Moves up one superclass at a time. It stops at the first class whose name
                    // starts with java., javax., android. or androidx., or at once if the
                    // getMethods fallback was used.
                    if (!findState.skipSuperClasses) {
                        findState.clazz = findState.clazz.getSuperclass();
                        String name = findState.clazz.getName();
                        if (!name.startsWith("java.") && !name.startsWith("javax.") && !name.startsWith("android.")
                                && !name.startsWith("androidx.")) {
                            continue;
                        }
                    }
                    findState.clazz = null;
                }
                ArrayList methods = SubscriberMethodFinder.getMethodsAndRelease(findState);
                subscriberMethods = methods;
                // A main activity without any public @Subscribe method fails here; onMessageEvent
                // below qualifies whenever the walk reaches BaseActivity.
                if (methods.isEmpty()) {
                    throw new EventBusException("Subscriber " + subscriberClass
                            + " and its super classes have no public methods with the @Subscribe annotation");
                }
                // Cached only after a successful scan, so a failing class is rescanned and fails
                // again on each registration.
                methodCache.put(subscriberClass, subscriberMethods);
            }
            // Subscriptions are added under the bus's lock, the same lock onDestroy holds while
            // removing them.
            synchronized (eventBus) {
                for (SubscriberMethod subscriberMethod : (List<SubscriberMethod>) subscriberMethods) {
                    eventBus.subscribe(this, subscriberMethod);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        if (isMainActivity()) {
            // Unregisters this activity from the event bus
            EventBus eventBus = EventBus.getDefault();
            synchronized (eventBus) {
                // Lists the event types this activity was subscribed to; null means it was never
                // registered, and that case is only logged.
                List subscribedTypes = (List) eventBus.typesBySubscriber.get(this);
                if (subscribedTypes != null) {
                    for (Class eventType : (List<Class>) subscribedTypes) {
                        List subscriptions = (List) eventBus.subscriptionsByEventType.get(eventType);
                        if (subscriptions != null) {
                            int size = subscriptions.size();
                            // Removes by index while iterating: i and size both step back after
                            // each removal, so the element shifted into slot i is still checked.
                            for (int i = 0; i < size; i++) {
                                Subscription subscription = (Subscription) subscriptions.get(i);
                                if (subscription.subscriber == this) {
                                    subscription.active = false;
                                    subscriptions.remove(i);
                                    i--;
                                    size--;
                                }
                            }
                        }
                    }
                    // Dropped only after every type's subscription list has been cleaned, so no
                    // list keeps an entry for this activity.
                    eventBus.typesBySubscriber.remove(this);
                } else {
                    eventBus.logger.log(Level.WARNING,
                            "Subscriber to unregister was not registered before: " + String.valueOf(getClass()));
                }
            }
        }
        super.onDestroy();
    }

    /**
     * Hook called from onCreate after setUpViews, once the binding exists.
     */
    public abstract void initData();

    /**
     * Sticky with main-thread delivery. It also gives every main activity a qualifying subscriber
     * method, so registration in onCreate does not throw; the body only rejects null.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        Intrinsics.checkNotNullParameter(messageEvent, "event");
    }

    @Override
    public final void onPause() {
        // Seconds since the matching onResume; for example, a resume at 1000 s and a pause at 1075
        // s give 75.
        this.elapsedTime = (System.currentTimeMillis() / 1000) - this.resumeTime;
        String localClassName = getLocalClassName();
        // getLocalClassName is relative to the app package, so these keys match activities in its
        // ui package. HimaioActivity and PfhbawActivity share a report id and counter, and any
        // other activity reports nothing.
        switch (localClassName) {
            case "ui.DfscrzActivity":
                StatReporter.sendTimedEvent(20, NodeSource.mainPageCount, this.elapsedTime);
                break;
            case "ui.HimaioActivity":
            case "ui.PfhbawActivity":
                StatReporter.sendTimedEvent(0, NodeSource.page0Count, this.elapsedTime);
                break;
            case "ui.YrcwufActivity":
                StatReporter.sendTimedEvent(13, NodeSource.page13Count, this.elapsedTime);
                break;
            case "ui.GulqjeActivity":
                StatReporter.sendTimedEvent(6, NodeSource.page6Count, this.elapsedTime);
                break;
            default:
                break;
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        // Stamp in seconds that onPause subtracts from its own time.
        this.resumeTime = System.currentTimeMillis() / 1000;
        String localClassName = getLocalClassName();
        // Counts each visit per page in NodeSource; onPause then sends this running count along
        // with the visit's duration.
        switch (localClassName) {
            case "ui.DfscrzActivity": {
                NodeSource.mainPageCount++;
                break;
            }
            case "ui.HimaioActivity":
            case "ui.PfhbawActivity": {
                NodeSource.page0Count++;
                break;
            }
            case "ui.YrcwufActivity": {
                NodeSource.page13Count++;
                break;
            }
            case "ui.GulqjeActivity": {
                NodeSource.page6Count++;
                break;
            }
            default:
                break;
        }
        super.onResume();
    }

    /**
     * Hook called from onCreate right after the binding is stored and before initData.
     */
    public abstract void setUpViews();
}
