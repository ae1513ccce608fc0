package brisaro.grew.subflowervpn.service;

import android.app.IntentService;
import android.content.Intent;

import callbacks.LambdaConsumer;

import functions.Action;
import functions.Consumer;

import java.text.DecimalFormat;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import reactive.Stream;

import scheduling.Scheduler;

import schedulers.Schedulers;

import streams.DoOnEachStream;
import streams.IntervalStream;

import subscribers.CallbackSubscriber;

/**
 * Subscribing returns at once, so onHandleIntent ends while the ticks keep arriving on the
 * scheduler.
 */
public final class SubflowerTimeService extends IntentService {

    public static final int DEFAULT_DELAY = 0;

    public CallbackSubscriber timerDisposable;

    public DecimalFormat timeFormat;

    @Override
    public final void onHandleIntent(Intent intent) {
        TimeUnit unit = TimeUnit.SECONDS;
        // read only so that the static setup of Stream has run
        int bufferSize = Stream.BUFFER_SIZE;
        Scheduler scheduler = Schedulers.DEFAULT;
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        // ticks once a second, starting at once
        IntervalStream interval = new IntervalStream(Math.max(0L, 0L), Math.max(0L, 1L), unit, scheduler);
        LambdaConsumer onTick = new LambdaConsumer(12, this);
        Consumer emptyConsumer = com.bumptech.glide.bt4qehgzrfqbhgt_2.p77bncgfa8e7gxb;
        Objects.requireNonNull(emptyConsumer, "onError is null");
        Action emptyAction = com.bumptech.glide.bt4qehgzrfqbhgt_2.dscno3rhouv2mrl_3;
        Objects.requireNonNull(emptyAction, "onComplete is null");
        // Only onTick is distinct here. The other three callbacks get the shared consumer and
        // action.
        Stream ticks = new DoOnEachStream(interval, onTick, emptyConsumer, emptyAction, emptyAction);
        Action finalAction = com.bumptech.glide.bt4qehgzrfqbhgt_2.xdhq8dyfpjvf9ei;
        Objects.requireNonNull(finalAction, "onError is null");
        CallbackSubscriber subscriber = new CallbackSubscriber(emptyConsumer, finalAction);
        ticks.subscribe(subscriber);
        // Each intent overwrites this field, and the earlier subscriber is left as it was.
        timerDisposable = subscriber;
    }

    public SubflowerTimeService() {
        super("SubflowerTimeService");
    }
}
