package collection;

/**
 * A growable array of items; size counts the used slots at the front of values.
 */
public final class ItemArray {
    public int size;
    public Object[] values = new Object[10];
}
