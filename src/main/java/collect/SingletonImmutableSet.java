/*
 * Immutable set of exactly one element, and every query is answered from that element alone.
 */
package collect;

import java.util.Iterator;

// 唯一不可变集
public final class SingletonImmutableSet extends BaseImmutableSet {
    public final transient Object element;

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final boolean contains(Object obj) {
        // A null argument goes to the element's equals, which by contract returns false.
        return element.equals(obj);
    }

    @Override
    public final Iterator iterator() {
        return new SingletonIterator(element);
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final int copyIntoArray(Object[] target) {
        target[0] = element;
        return 1;
    }

    @Override
    public final int hashCode() {
        // Matches the Set contract, where a set's hash is the sum of its elements' hashes.
        return element.hashCode();
    }

    @Override
    public final String toString() {
        String obj = element.toString();
        // Capacity is the text length plus the two brackets; element "ab" gives "[ab]".
        StringBuilder sb = new StringBuilder(String.valueOf(obj).length() + 2);
        sb.append('[');
        sb.append(obj);
        sb.append(']');
        return sb.toString();
    }

    public SingletonImmutableSet(Object obj) {
        this.element = obj;
    }
}
