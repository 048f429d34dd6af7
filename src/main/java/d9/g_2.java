package d9;

/**
 * Open-addressing hash set with linear probing, used by CompositeDisposable in mode 0. The slot of
 * an item is its mixed hash (hashCode() * -1640531527, then h ^ h >>> 16) masked by a, the table
 * length minus one; CompositeDisposable.delete probes and unlinks with the same mixing.
 */
public final class g_2 {
    /**
     * Mask: slot count minus one, the slot count being a power of two.
     */
    public int a;
    /**
     * Number of items held.
     */
    public int b;
    /**
     * Item count at which the slot array doubles, three quarters of the slots.
     */
    public int c;
    public Object[] d;

    public g_2() {
        a = 15;
        c = 12;
        d = new Object[16];
    }

    /**
     * Adds the item unless an equal one is held; returns whether it was added.
     */
    public boolean a(Object item) {
        Object[] keys = d;
        int mask = a;
        int hash = item.hashCode() * -1640531527;
        int slot = (hash ^ hash >>> 16) & mask;
        Object current = keys[slot];
        while (current != null) {
            if (current.equals(item)) {
                return false;
            }
            slot = slot + 1 & mask;
            current = keys[slot];
        }
        keys[slot] = item;
        if (++b >= c) {
            grow();
        }
        return true;
    }

    /**
     * Doubles the slot array and places every item again at its new slot.
     */
    private void grow() {
        Object[] old = d;
        int mask = old.length * 2 - 1;
        Object[] keys = new Object[old.length * 2];
        for (Object item : old) {
            if (item != null) {
                int hash = item.hashCode() * -1640531527;
                int slot = (hash ^ hash >>> 16) & mask;
                while (keys[slot] != null) {
                    slot = slot + 1 & mask;
                }
                keys[slot] = item;
            }
        }
        a = mask;
        c = keys.length * 3 / 4;
        d = keys;
    }
}
