/*
 * Iterator over exactly one element: done flips on the first next, after which hasNext is false
 * and next throws NoSuchElementException.
 */
package collect;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Gives one element once; remove is not supported.
 */
public final class SingletonIterator implements Iterator {
    public Object element;
    public boolean done;

    public SingletonIterator(Object element) {
        this.element = element;
    }

    @Override
    public boolean hasNext() {
        return !done;
    }

    @Override
    public Object next() {
        if (done) {
            throw new NoSuchElementException();
        }
        // A null element is still returned, once.
        done = true;
        return element;
    }
}
