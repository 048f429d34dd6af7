/*
 * Exercises the immutable collections and the DoubleCheck provider from hand-built backing arrays,
 * so each test fixes the exact layout the constructors receive. ENTRIES alternates keys and
 * values, and slots() builds a matching open-addressing index over its keys with HashUtil.smear
 * and linear probing. The map, hash set and key-set tests all reuse it, so they depend on its
 * power-of-two length and on -1 as the empty mark. The DoubleCheck tests count provider calls to
 * show the value is computed once and that a re-entrant provider returning something else is
 * rejected.
 */
package library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Provider;

import org.junit.Test;

import collect.ImmutableMapKeySet;
import collect.RegularImmutableHashSet;
import collect.RegularImmutableList;
import collect.RegularImmutableMap;
import collect.SingletonImmutableSet;
import hashing.HashUtil;
import scoping.DoubleCheck;

public class CollectionsTest {
    static final Object[] ENTRIES = {"alpha", 1, "beta", 2, "gamma", 3, "delta", 4};

    /**
     * The index table a caller builds for the entries: each key's entry index at its smeared slot,
     * probing on, with every other slot holding the empty mark.
     */
    static int[] slots(int length) {
        int[] table = new int[length];
        Arrays.fill(table, -1);
        for (int i = 0; i < ENTRIES.length; i += 2) {
            // length must be a power of two, because only then does masking with length - 1 keep
            // every slot in range; for example, 8 gives the mask 7.
            int slot = HashUtil.smear(ENTRIES[i].hashCode()) & (length - 1);
            // Linear probing wraps from the last slot back to 0, so four keys always fit in eight
            // slots.
            while (table[slot] != -1) {
                slot = (slot + 1) & (length - 1);
            }
            // Stores i, the key's position in ENTRIES (0, 2, 4 or 6), not the key itself; the
            // matching value sits at i + 1.
            table[slot] = i;
        }
        return table;
    }

    static List<Object> listOf(Iterable<?> items) {
        List<Object> list = new ArrayList<>();
        items.forEach(list::add);
        return list;
    }

    @Test
    public void mapFindsEveryKeyThroughEachTableWidth() {
        int[] ints = slots(8);
        byte[] bytes = new byte[8];
        short[] shorts = new short[8];
        for (int i = 0; i < 8; i++) {
            // Indices up to 6 and the mark -1 survive the narrowing casts unchanged, so all three
            // tables describe the same layout.
            bytes[i] = (byte) ints[i];
            shorts[i] = (short) ints[i];
        }
        // The map receives each table width in turn and must read byte, short and int tables
        // alike.
        for (Object table : new Object[]{bytes, shorts, ints}) {
            RegularImmutableMap map = new RegularImmutableMap(4, table, ENTRIES);
            for (int i = 0; i < ENTRIES.length; i += 2) {
                assertEquals(ENTRIES[i + 1], map.get(ENTRIES[i]));
            }
            assertNull(map.get("missing"));
        }
        // With one entry and a null table, the lookup runs without any index table.
        RegularImmutableMap pair = new RegularImmutableMap(1, null, new Object[]{"only", 9});
        assertEquals(9, pair.get("only"));
        assertNull(pair.get("other"));
        assertNull(RegularImmutableMap.EMPTY.get("alpha"));
    }

    @Test
    public void hashSetIsASetInElementOrder() {
        Object[] elements = {"alpha", "beta", "gamma", "delta"};
        Object[] table = new Object[8];
        // slots() indexes the keys of ENTRIES, which are the same four words.
        int[] keySlots = slots(8);
        for (int slot = 0; slot < 8; slot++) {
            if (keySlots[slot] != -1) {
                // Unlike the map's index, this table holds the elements themselves at their slots.
                table[slot] = ENTRIES[keySlots[slot]];
            }
        }
        Set<Object> expected = new HashSet<>(Arrays.asList(elements));
        // The hash code comes from a java.util.HashSet of the same elements, so equals and
        // hashCode can agree in both directions, as the two assertEquals calls check.
        RegularImmutableHashSet set = new RegularImmutableHashSet(expected.hashCode(), 7, 4, elements, table);
        assertEquals(4, set.size());
        assertTrue(set.contains("gamma"));
        assertFalse(set.contains("omega"));
        // Iteration follows the elements array, not the scattered table order.
        assertEquals(Arrays.asList(elements), listOf(set));
        assertEquals(expected, set);
        assertEquals(set, expected);
        assertThrows(UnsupportedOperationException.class, () -> set.add("omega"));
        assertThrows(UnsupportedOperationException.class, () -> set.remove("alpha"));
        assertTrue(RegularImmutableHashSet.EMPTY.isEmpty());
        assertFalse(RegularImmutableHashSet.EMPTY.contains("alpha"));
    }

    @Test
    public void keySetReadsTheMapAndIteratesItsKeyList() {
        // get(2) returns "gamma", which is ENTRIES[4], so this list reads every second cell and
        // yields the keys; its size of 4 bounds the index, which is why get(4) throws although
        // ENTRIES has eight cells.
        RegularImmutableList keys = new RegularImmutableList(0, 4, ENTRIES);
        ImmutableMapKeySet set = new ImmutableMapKeySet(new RegularImmutableMap(4, slots(8), ENTRIES), keys);
        assertEquals(4, set.size());
        assertTrue(set.contains("delta"));
        // 1 is a value in ENTRIES, not a key, so the set reports it absent.
        assertFalse(set.contains(1));
        assertEquals(Arrays.asList("alpha", "beta", "gamma", "delta"), listOf(set));
        assertEquals("gamma", keys.get(2));
        assertThrows(IndexOutOfBoundsException.class, () -> keys.get(4));
        assertThrows(UnsupportedOperationException.class, () -> keys.add("omega"));
    }

    @Test
    public void singletonSetHoldsItsOneElement() {
        SingletonImmutableSet set = new SingletonImmutableSet("x");
        assertTrue(set.contains("x"));
        assertFalse(set.contains("y"));
        assertEquals(List.of("x"), listOf(set));
        assertEquals("[x]", set.toString());
        // Hash code and equality are matched against Set.of, so the singleton keeps the
        // java.util.Set contract.
        assertEquals(Set.of("x").hashCode(), set.hashCode());
        assertEquals(Set.of("x"), set);
    }

    @Test
    public void doubleCheckCallsItsProviderOnce() {
        AtomicInteger calls = new AtomicInteger();
        Provider<Object> counted = () -> "value " + calls.incrementAndGet();
        Provider scoped = DoubleCheck.wrap(counted);
        assertEquals("value 1", scoped.get());
        assertEquals("value 1", scoped.get());
        assertEquals(1, calls.get());
        // Wrapping an already wrapped provider hands back the same instance instead of nesting
        // another cache.
        assertSame(scoped, DoubleCheck.wrap(scoped));
    }

    @Test
    public void doubleCheckRejectsARecursiveProviderWithADifferentResult() {
        // A one-cell array lets the lambda reach the DoubleCheck it is passed to.
        DoubleCheck[] self = new DoubleCheck[1];
        AtomicInteger depth = new AtomicInteger();
        // Trace: the outer call sees depth 1 and calls get() again; the inner call sees depth 2
        // and returns "inner"; the outer then produces "outer inner", a different result, so get()
        // throws.
        self[0] = new DoubleCheck(() -> depth.incrementAndGet() == 1 ? "outer " + self[0].get() : "inner");
        assertThrows(IllegalStateException.class, () -> self[0].get());
    }
}
