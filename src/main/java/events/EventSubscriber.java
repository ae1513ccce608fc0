package events;

public interface EventSubscriber {
    /** Upload is what went out, download what came in; may be called on any thread. */
    void onTrafficChanged(long upDiff, long downDiff, long upTotal, long downTotal);
}
