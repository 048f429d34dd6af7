/*
 * Wraps a Provider so that later calls to get return the first stored result. get uses
 * double-checked locking: a volatile read of instance on the fast path, then a second check inside
 * synchronized before calling the delegate. Once the value is stored, the delegate reference is
 * set to null so it can be collected.
 */
package scoping;

import javax.inject.Provider;

public final class DoubleCheck implements Provider {
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider provider; // 提供者
    public volatile Object instance = UNINITIALIZED; // 值

    public static Provider wrap(Provider delegate) {
        // A provider that is already a DoubleCheck is returned unchanged, so it is never wrapped
        // twice.
        if (delegate instanceof DoubleCheck)
            return delegate;

        return new DoubleCheck(delegate);
    }

    @Override
    public final Object get() {
        Object result = this.instance;
        Object uninitialized = UNINITIALIZED;
        if (result == uninitialized) {
            synchronized (this) {
                result = this.instance;
                if (result == uninitialized) {
                    result = this.provider.get(); // 获取值
                    // The lock is reentrant, so a delegate that called get on this same object may
                    // already have set instance; both results must then be the same object, or
                    // IllegalStateException is thrown.
                    Object current = this.instance;
                    boolean matches = current != uninitialized;
                    if (matches) {
                        if (current != result) {
                            matches = false;
                        }
                        if (!matches) {
                            throw new IllegalStateException(
                                    "Scoped provider was invoked recursively returning different results: " + current
                                            + " & " + result
                                            + ". This is likely due to a circular dependency.");
                        }
                    }
                    this.instance = result;
                    this.provider = null;
                }
            }
        }
        return result;
    }

    public DoubleCheck(Provider delegate) {
        this.provider = delegate;
    }
}
