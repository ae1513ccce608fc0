/*
 * Starts a tick stream that fires once a second, beginning at once, on RxJava's computation
 * scheduler each time an intent arrives. Each tick value goes to a LambdaConsumer built with code
 * 12 and this service. Only the newest subscription is kept in timerDisposable.
 */
package brisaro.grew.subflowervpn.service;

import android.app.IntentService;
import android.content.Intent;

import callbacks.LambdaConsumer;

import java.text.DecimalFormat;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;

import io.reactivex.Scheduler;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;

public final class SubflowerTimeService extends IntentService {

    public static final int DEFAULT_DELAY = 0;

    public Disposable timerDisposable;

    public DecimalFormat timeFormat;

    @Override
    public final void onHandleIntent(Intent intent) {
        TimeUnit unit = TimeUnit.SECONDS;
        Scheduler scheduler = Schedulers.computation();
        // The same null checks are made by Flowable.interval, so a null here fails with these
        // messages first.
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        // ticks once a second, starting at once
        Flowable<Long> interval = Flowable.interval(Math.max(0L, 0L), Math.max(0L, 1L), unit, scheduler);
        LambdaConsumer onTick = new LambdaConsumer(12, this);
        // Ticks carry 0, 1, 2 and so on as Long, and the subscription keeps running on its
        // scheduler until it is disposed.
        Disposable subscriber = interval.doOnNext(onTick).subscribe();
        // Each intent replaces this field; the earlier subscriber is disposed first.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        timerDisposable = subscriber;
    }

    public SubflowerTimeService() {
        super("SubflowerTimeService");
    }
}
