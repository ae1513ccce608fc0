package threads;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ThreadUtils {
    /** Each task and the executor it was handed to; a task is handed on only once. */
    public static final ConcurrentHashMap<Object, Executor> TASK_EXECUTORS = new ConcurrentHashMap<>();

    private ThreadUtils() {
    }
}
