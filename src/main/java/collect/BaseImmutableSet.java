/*
 * Base for unmodifiable sets: add and remove are final and always throw, and subclasses describe
 * their storage through isPartialView, copyIntoArray and the internalArray methods.
 */
package collect;

import java.util.AbstractSet;

/**
 * A java.util.Set that can't be changed: add and remove throw UnsupportedOperationException.
 */
public abstract class BaseImmutableSet extends AbstractSet {
    /**
     * The elements as a list, built by a subclass on first iteration.
     */
    public transient BaseImmutableList cachedList;

    /**
     * True when the set is a view over another collection's storage.
     */
    public abstract boolean isPartialView();

    /**
     * Copies the elements to the start of the array and returns how many were written.
     */
    public abstract int copyIntoArray(Object[] array);

    /**
     * The array that holds the elements, or null when the set keeps none.
     */
    public Object[] internalArray() {
        // The default null means no backing array; a subclass that returns an array must also
        // override internalArrayStart and internalArrayEnd, which otherwise throw
        // UnsupportedOperationException.
        return null;
    }

    public int internalArrayStart() {
        throw new UnsupportedOperationException();
    }

    public int internalArrayEnd() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object element) {
        throw new UnsupportedOperationException();
    }
}
