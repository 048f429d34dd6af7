/*
 * Immutable hash map whose entries array stores keys and values alternately, and whose table
 * holds, for each slot, the entries index of a key. The table's element type is byte, short or
 * int, and get picks the matching probe loop with instanceof. All three loops probe linearly from
 * the smeared key hash. A one-pair map skips the table, and EMPTY has a null table, so every
 * lookup on it returns null.
 */
package collect;

import java.util.Objects;

import hashing.HashUtil;

// 常规不可变映射
public final class RegularImmutableMap extends BaseImmutableMap {
    public static final RegularImmutableMap EMPTY;

    static {
        EMPTY = new RegularImmutableMap(0, null, new Object[0]);
    }

    public final transient Object table; // byte[]、short[] 或 int[] 哈希表
    public final transient Object[] entries; // 所有参数（键、值）
    public final transient int size; // 键值对数量

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final Object get(Object obj) {
        Object value;

        if (obj != null) {
            Object[] entryArray = entries;
            // 只有一个键值对
            if (size == 1) {
                // One-pair path: entries[0] is the key and entries[1] is the value.
                Object key = entryArray[0];
                Objects.requireNonNull(key);
                if (key.equals(obj)) {
                    value = entryArray[1];
                    Objects.requireNonNull(value);
                    return value;
                }
            } else {
                Object hashTable = this.table;
                if (hashTable != null) {
                    // 线性探测，空槽分别为 0xff、0xffff、-1
                    if (hashTable instanceof byte[]) {
                        byte[] byteTable = (byte[]) hashTable;
                        int mask = byteTable.length - 1;
                        int hash = HashUtil.smear(obj.hashCode());
                        while (true) {
                            int slot = hash & mask;
                            // Masking with 0xff undoes sign extension, so a stored byte of -1
                            // reads as 255, the empty marker.
                            int index = byteTable[slot] & 0xff;
                            if (index == 255) {
                                return null;
                            }
                            if (obj.equals(entryArray[index])) {
                                // Table indices point at keys, which sit at even positions; XOR
                                // with 1 gives the value slot after the key, so index 4 yields 5.
                                value = entryArray[index ^ 1];
                                return value;
                            }
                            // The next pass masks slot + 1, so probing wraps from the last slot
                            // back to slot 0.
                            hash = slot + 1;
                        }
                    }
                    if (hashTable instanceof short[]) {
                        short[] shortTable = (short[]) hashTable;
                        int mask = shortTable.length - 1;
                        int hash = HashUtil.smear(obj.hashCode());
                        while (true) {
                            int slot = hash & mask;
                            int index = shortTable[slot] & 0xffff;
                            if (index == 65535) {
                                return null;
                            }
                            if (obj.equals(entryArray[index])) {
                                value = entryArray[index ^ 1];
                                return value;
                            }
                            hash = slot + 1;
                        }
                    }

                    // Any table that is neither byte[] nor short[] is treated as int[].
                    int[] intTable = (int[]) hashTable;
                    int mask = intTable.length - 1;
                    int hash = HashUtil.smear(obj.hashCode());

                    while (true) {
                        int slot = hash & mask;
                        int index = intTable[slot];
                        if (index == -1) {
                            break;
                        }
                        if (obj.equals(entryArray[index])) {
                            value = entryArray[index ^ 1];
                            return value;
                        }
                        hash = slot + 1;
                    }
                }
            }
        }
        value = null;
        return value;
    }

    public RegularImmutableMap(int size, Object table, Object[] entries) {
        this.table = table;
        this.entries = entries;
        this.size = size;
    }
}
