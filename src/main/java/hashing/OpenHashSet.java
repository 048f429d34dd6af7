/*
 * Items go in by probing forward from their mixed slot to the first empty slot, so any lookup must
 * walk the same run. The table starts at 16 slots and doubles when size reaches three quarters,
 * which keeps empty slots so every probe ends.
 */
package hashing;

/**
 * Open-addressing hash set with linear probing, used by CompositeDisposable in mode 0. The slot of
 * an item is its mixed hash (hashCode() * -1640531527, then h ^ h >>> 16) masked by mask, the table
 * length minus one; CompositeDisposable.delete probes and unlinks with the same mixing.
 */
public final class OpenHashSet {
    /**
     * Mask: slot count minus one, the slot count being a power of two.
     */
    public int mask;
    /**
     * Number of items held.
     */
    public int size;
    /**
     * Item count at which the slot array doubles, three quarters of the slots.
     */
    public int maxSize;
    public Object[] keys;

    public OpenHashSet() {
        mask = 15;
        maxSize = 12;
        keys = new Object[16];
    }

    /**
     * Adds the item unless an equal one is held; returns whether it was added.
     */
    public boolean add(Object item) {
        int hash = item.hashCode() * -1640531527;
        int slot = (hash ^ hash >>> 16) & mask;
        Object current = keys[slot];
        while (current != null) {
            // Duplicates are found by equals, not identity; a null item throws
            // NullPointerException at hashCode.
            if (current.equals(item)) {
                return false;
            }
            // Adding one and masking wraps from the last slot to slot 0: with mask 15, slot 15
            // moves on to 0.
            slot = slot + 1 & mask;
            current = keys[slot];
        }
        keys[slot] = item;
        // Growth follows the insert, so the 12th item in 16 slots moves everything to 32 slots
        // with a new maxSize of 24.
        if (++size >= maxSize) {
            grow();
        }
        return true;
    }

    /**
     * Doubles the slot array and places every item again at its new slot.
     */
    private void grow() {
        Object[] old = keys;
        int newMask = old.length * 2 - 1;
        Object[] newKeys = new Object[old.length * 2];
        for (Object item : old) {
            if (item != null) {
                int hash = item.hashCode() * -1640531527;
                int slot = (hash ^ hash >>> 16) & newMask;
                while (newKeys[slot] != null) {
                    slot = slot + 1 & newMask;
                }
                newKeys[slot] = item;
            }
        }
        mask = newMask;
        maxSize = newKeys.length * 3 / 4;
        keys = newKeys;
    }
}
