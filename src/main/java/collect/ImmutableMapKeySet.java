/*
 * Presents the keys of an immutable map as a set: size and membership go to the map, and iteration
 * and array copying go to a list of the keys.
 */
package collect;

import java.util.Iterator;

// 键集
public final class ImmutableMapKeySet extends BaseImmutableSet {
    public final transient BaseImmutableMap map; // 外部哈希映射
    public final transient BaseImmutableList list; // 键列表

    @Override
    public final int size() {
        // The cast assumes a RegularImmutableMap; any other map type throws ClassCastException.
        return ((RegularImmutableMap) map).size;
    }

    @Override
    public final boolean contains(Object obj) {
        // A key counts as present when get returns a non-null value for it.
        return map.get(obj) != null;
    }

    @Override
    public final Iterator iterator() {
        return list.listIterator(0);
    }

    public ImmutableMapKeySet(BaseImmutableMap hashMap, RegularImmutableList list) {
        this.map = hashMap;
        this.list = list;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final int copyIntoArray(Object[] array) {
        return list.copyIntoArray(array);
    }
}
