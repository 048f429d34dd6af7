/*
 * Bit mixing for hash tables: smear multiplies the code by a fixed constant and XORs the upper 16
 * bits into the lower 16, the same steps OpenHashSet inlines.
 */
package hashing;

public final class HashUtil {

    private HashUtil() {
    }

    /**
     * Spreads a hash code's bits so that its low bits, which a table mask keeps, depend on all of
     * them. Tables probed with it must be built with it.
     */
    public static int smear(int hashCode) {
        int h = hashCode * -1640531527;
        return h ^ h >>> 16;
    }
}
