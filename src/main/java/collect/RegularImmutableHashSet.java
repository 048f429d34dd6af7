/*
 * Immutable hash set that keeps its elements twice: in order in elements, and in an
 * open-addressing table that contains probes linearly. The constructor takes the precomputed hash
 * code, the mask and both arrays as given and checks none of them. Iteration goes through a list
 * view over elements, built on first use and then cached.
 */
package collect;

import java.util.Iterator;

import hashing.HashUtil;

// 不可变的哈希集
public final class RegularImmutableHashSet extends BaseImmutableSet {
    public static final Object[] EMPTY_ELEMENTS;
    public static final RegularImmutableHashSet EMPTY;

    static {
        EMPTY_ELEMENTS = new Object[0];
        // Shared empty instance: its table has length zero, so contains returns false without
        // hashing.
        EMPTY = new RegularImmutableHashSet(0, 0, 0, EMPTY_ELEMENTS, EMPTY_ELEMENTS);
    }

    public final transient Object[] table;
    /**
     * Used instead of table.length - 1 to pick a slot, so it has to fit the table's length.
     */
    public final transient int mask;
    public final transient int size;
    public final transient int hashCode;
    public final transient Object[] elements;

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final Object[] internalArray() {
        return elements;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final int internalArrayEnd() {
        return size;
    }

    @Override
    public final int hashCode() {
        return hashCode;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj != null) {
            Object[] hashTable = table;
            if (hashTable.length != 0) {
                int hash = HashUtil.smear(obj.hashCode());
                while (true) {
                    // A null slot ends the search as a miss; otherwise the next slot is tried.
                    // With mask 7 and smeared hash 13 the probe starts at slot 5, then 6, 7, 0.
                    int slot = hash & mask;
                    Object candidate = hashTable[slot];
                    if (candidate == null) {
                        return false;
                    }
                    if (candidate.equals(obj)) {
                        return true;
                    }
                    hash = slot + 1;
                }
            }
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        // The cache is written without locking; two threads may each build a list, but both wrap
        // the same elements array.
        BaseImmutableList list = this.cachedList;
        if (list == null) {
            list = createAsList();
            this.cachedList = list;
        }
        return list.listIterator(0);
    }

    public final BaseImmutableList createAsList() {
        // 建立新的常规不可变列表
        int count = size;
        return count == 0 ? ArrayImmutableList.EMPTY : new ArrayImmutableList(count, elements);
    }

    public RegularImmutableHashSet(int hashCode, int mask, int size, Object[] elements, Object[] table) {
        this.elements = elements;
        this.hashCode = hashCode;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }

    @Override
    public final int copyIntoArray(Object[] target) {
        Object[] source = elements;
        int count = size;
        // target must have at least size slots, or arraycopy throws IndexOutOfBoundsException.
        System.arraycopy(source, 0, target, 0, count);

        return count;
    }
}
