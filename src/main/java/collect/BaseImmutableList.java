/*
 * Base of the unmodifiable lists: listIterator hands out an ImmutableListIterator, and
 * copyIntoArray fills an array through the subclass's size and get.
 */
package collect;

import java.util.AbstractList;

/**
 * A java.util.List that can't be changed: add, set and remove throw UnsupportedOperationException,
 * and so do its list iterators.
 */
public abstract class BaseImmutableList extends AbstractList {
    @Override
    public ImmutableListIterator listIterator(int index) {
        return new ImmutableListIterator(this, index);
    }

    /**
     * Copies the elements to the start of the array and returns how many were written.
     */
    public int copyIntoArray(Object[] array) {
        // The array must have at least size() slots, or ArrayIndexOutOfBoundsException is thrown
        // part way through.
        int count = size();
        for (int i = 0; i < count; i++) {
            array[i] = get(i);
        }
        return count;
    }
}
