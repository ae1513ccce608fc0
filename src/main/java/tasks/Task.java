package tasks;

import android.os.Handler;
import android.os.Looper;

import java.net.InetSocketAddress;
import java.net.Socket;

import app.activity.MessageEvent;
import brisaro.grew.subflowervpn.bean.NDBean;
import brisaro.grew.subflowervpn.service.SubflowerPService;
import eventbus.EventBus;
import threads.ThreadUtils;

/**
 * One node's ping: the TCP connect time in ms, or -1 when the connect fails. The result is stored
 * on the node on the main thread; the last task of a round posts event 2 (ping results ready).
 */
public final class Task implements Runnable {
    public static final int TIMEOUT_MS = 3000;

    public final NDBean.QData data;
    public final SubflowerPService service;

    public Task(NDBean.QData data, SubflowerPService service) {
        this.data = data;
        this.service = service;
    }

    @Override
    public void run() {
        long ms;
        try (Socket socket = new Socket()) {
            long start = System.nanoTime();
            socket.connect(new InetSocketAddress(data.getA(), Integer.parseInt(data.getP())), TIMEOUT_MS);
            ms = (System.nanoTime() - start) / 1_000_000;
        } catch (Exception e) {
            ms = -1;
        }
        long result = ms;
        new Handler(Looper.getMainLooper()).post(() -> {
            ThreadUtils.TASK_EXECUTORS.remove(this);
            data.setMs(result);
            service.taskCount++;
            if (service.taskCount == service.queuedTaskCount) {
                EventBus.getDefault().post(new MessageEvent(2));
            }
        });
    }
}
