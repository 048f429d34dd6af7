/*
 * A read-only ListIterator over any List: position is the cursor between elements, next reads at
 * it and moves right, previous moves left and reads, and every mutator throws
 * UnsupportedOperationException.
 */
package collect;

import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;
import java.util.Objects;

/**
 * Walks a list in both directions without changing it.
 */
public final class ImmutableListIterator implements ListIterator {
    public final List list;
    public int position;

    public ImmutableListIterator(List list, int position) {
        // The cursor may equal size, the place after the last element; for a list of 3, positions
        // 0 to 3 pass and 4 throws IndexOutOfBoundsException.
        Objects.checkIndex(position, list.size() + 1);
        this.list = list;
        this.position = position;
    }

    @Override
    public boolean hasNext() {
        return position < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(position++);
    }

    @Override
    public boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Decrementing before reading returns the element just passed by next, so next followed by
        // previous yields the same element twice.
        return list.get(--position);
    }

    @Override
    public int nextIndex() {
        return position;
    }

    @Override
    public int previousIndex() {
        return position - 1;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException();
    }
}
