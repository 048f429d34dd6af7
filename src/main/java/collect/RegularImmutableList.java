/*
 * Read-only list over every second slot of a shared key/value array, starting at offset.
 */
package collect;

import java.util.Objects;

// 常规列表
public final class RegularImmutableList extends BaseImmutableList {
    public final transient Object[] elements;
    public final transient int offset; // 偏差值
    public final transient int length;

    @Override
    public final Object get(int index) {
        // The bounds check uses length, not the array, so length must not exceed the pairs left
        // after offset; with offset 0, index 2 reads elements[4].
        Objects.checkIndex(index, length);
        // 每一个元素占2位：键、值。例如i=0是键，i=1是值，i=2是键，i=3是值，以此类推
        Object k = elements[offset + index * 2];
        Objects.requireNonNull(k);
        return k;
    }

    public RegularImmutableList(int offset, int length, Object[] elements) {
        this.elements = elements;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int size() {
        return length;
    }
}
