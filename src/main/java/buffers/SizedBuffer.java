package buffers;

/**
 * A buffer bounded to a fixed number of entries, chosen when it is made.
 */
public final class SizedBuffer {
    public final int capacity;

    public SizedBuffer(int capacity) {
        this.capacity = capacity;
    }
}
