/*
 * Counts and then runs work items for one of three static node lists chosen by NodeSource.mode.
 * The IntentService handles each intent on its worker thread. Mode 0 selects primaryNodes, mode 1
 * selects tertiaryNodes, mode 2 selects secondaryNodes, and any other mode selects nothing. A
 * first pass adds the size of every node's QData list to queuedTaskCount. A second pass wraps each
 * QData entry in a Task bound to this service, records it against its executor in the shared
 * ThreadUtils.TASK_EXECUTORS map, and runs it.
 */
package brisaro.grew.subflowervpn.service;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import threads.ThreadUtils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import brisaro.grew.subflowervpn.bean.NDBean;

import nodes.NodeSource;

import tasks.Task;

public final class SubflowerPService extends IntentService {

    /**
     * Running total of QData entries over all handled intents; the code here only adds to it and
     * never resets it.
     */
    public int queuedTaskCount;

    public int taskCount;

    @Override
    public final void onHandleIntent(Intent intent) {
        Iterable<NDBean> nodeList;
        // Example: mode 1 selects tertiaryNodes, while mode 3 leaves nodeList null so nothing is
        // counted or submitted.
        switch (NodeSource.mode) {
            default:
                nodeList = null;
                break;
            case 0:
                nodeList = NodeSource.primaryNodes;
                break;
            case 1:
                nodeList = NodeSource.tertiaryNodes;
                break;
            case 2:
                nodeList = NodeSource.secondaryNodes;
                break;
        }
        if (nodeList != null) {
            for (NDBean item : nodeList) {
                // Null nodes are skipped here and again at the second pass, so the count and the
                // submissions cover the same entries.
                if (item == null) {
                    continue;
                }
                List<NDBean.QData> nodeData = item.getQList();
                if (nodeData != null) {
                    // Example: two nodes with 3 and 2 entries raise the count by 5.
                    queuedTaskCount += nodeData.size();
                }
            }
            // The second pass submits one Task per entry, each on its own new pool of 10 threads,
            // shut down once the task is handed over.
            for (NDBean item : nodeList) {
                if (item == null) {
                    continue;
                }
                List<NDBean.QData> nodeData = item.getQList();
                if (nodeData != null) {
                    int index = 0;
                    for (NDBean.QData data : nodeData) {
                        // index counts entries within one node's list and restarts at 0 for each
                        // node; a negative value means it wrapped past Integer.MAX_VALUE.
                        if (index < 0) {
                            throw new ArithmeticException("Index overflow has happened.");
                        }
                        ExecutorService executor = Executors.newFixedThreadPool(10);
                        Task task = new Task(data, this);
                        ConcurrentHashMap taskExecutors = ThreadUtils.TASK_EXECUTORS;
                        // a task may be handed to an executor only once
                        submit:
                        {
                            // Locking on the shared map makes the get-then-put pair atomic for
                            // every thread that locks the same map.
                            synchronized (taskExecutors) {
                                if (taskExecutors.get(task) != null) {
                                    Log.e("ThreadUtils", "Task can only be executed once.");
                                    // A duplicate skips execute but still falls through to
                                    // shutdown, so the fresh pool is closed either way.
                                    break submit;
                                }
                                taskExecutors.put(task, executor);
                            }
                            executor.execute(task);
                        }
                        // shutdown refuses new work but lets an already submitted task finish
                        // before the pool's threads end.
                        executor.shutdown();
                        index++;
                    }
                }
            }
        }
    }

    public SubflowerPService() {
        // The name given to IntentService names its worker thread.
        super("SubflowerPService");
    }
}
