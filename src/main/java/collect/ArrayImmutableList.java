/*
 * Exposes the first count slots of a backing array as a read-only list without copying the array.
 */
package collect;

import java.util.Objects;

/**
 * The first count elements of an array, as a list.
 */
public final class ArrayImmutableList extends BaseImmutableList {
    public static final ArrayImmutableList EMPTY = new ArrayImmutableList(0, new Object[0]);

    public final transient int count;
    public final transient Object[] elements;

    public ArrayImmutableList(int count, Object[] elements) {
        this.count = count;
        this.elements = elements;
    }

    @Override
    public Object get(int index) {
        // The check is against count, not the array length, so an index at or past count throws
        // IndexOutOfBoundsException even when the array is longer.
        Objects.checkIndex(index, count);
        return elements[index];
    }

    @Override
    public int size() {
        return count;
    }
}
