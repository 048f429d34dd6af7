/*
 * Abstract read-only map offering only lookup by key and a size.
 */
package collect;

/**
 * A map that can't be changed, read by key.
 */
public abstract class BaseImmutableMap {

    /**
     * The value of the key, or null when absent.
     */
    public abstract Object get(Object key);

    public abstract int size();
}
