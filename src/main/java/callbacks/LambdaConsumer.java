package callbacks;

import java.text.DecimalFormat;

import app.activity.MessageEvent;
import brisaro.grew.subflowervpn.service.SubflowerTimeService;
import event.EventTypeMapper;
import eventbus.EventBus;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import nodes.NodeSource;

/**
 * The time service's one-second tick (lambda 12 of the app's merged lambda class): while connected
 * it posts event 5 with the connected time as "HH:MM:SS"; once disconnected it stops the ticks.
 */
public final class LambdaConsumer implements Consumer<Long> {
    public final SubflowerTimeService service;

    /** id: the lambda's number in the merged class; this class is lambda 12 alone. */
    public LambdaConsumer(int id, SubflowerTimeService service) {
        this.service = service;
    }

    @Override
    public void accept(Long tick) {
        if (NodeSource.state == 0) {
            Disposable ticks = service.timerDisposable;
            if (ticks != null) {
                ticks.dispose();
            }
            return;
        }
        // CONNECTED starts the service just before it sets the state
        if (NodeSource.state != 2) {
            return;
        }
        long seconds = Math.max(0, (System.currentTimeMillis() - NodeSource.connectedTime) / 1000);
        if (service.timeFormat == null) {
            service.timeFormat = new DecimalFormat("00");
        }
        DecimalFormat twoDigits = service.timeFormat;
        MessageEvent event = new MessageEvent(EventTypeMapper.TIME_TEXT);
        event.extras.putString("key_string", twoDigits.format(seconds / 3600) + ":" + twoDigits.format(seconds / 60 % 60) + ":" + twoDigits.format(seconds % 60));
        EventBus.getDefault().post(event);
    }
}
