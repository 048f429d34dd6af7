/*
 * Tracks a Disposable in an AtomicReference with DISPOSED as a terminal marker: dispose swaps the
 * marker in and disposes the old content, setOnce fills an empty reference once, and validate
 * rejects a second upstream.
 */
package helpers;

import java.util.concurrent.atomic.AtomicReference;

import app.disposable.Disposable;

/**
 * Helpers for a Disposable held in an AtomicReference. DISPOSED marks a reference whose content
 * has been disposed; anything stored after it is disposed at once.
 */
public enum DisposableHelper implements Disposable {
    DISPOSED;

    public static boolean isDisposed(Disposable disposable) {
        return disposable == DISPOSED;
    }

    /**
     * Stores DISPOSED and disposes what was held. Returns false when it was disposed already.
     */
    public static boolean dispose(AtomicReference field) {
        Object current = field.get();
        // The plain read skips the atomic write when the field is already disposed.
        if (current != DISPOSED) {
            // getAndSet lets only one of several racing callers see the previous content, so it is
            // disposed once and only that caller gets true.
            current = field.getAndSet(DISPOSED);
            if (current != DISPOSED) {
                if (current != null) {
                    ((Disposable) current).dispose();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the disposable if the field is empty; otherwise disposes it and returns false.
     */
    public static boolean setOnce(AtomicReference field, Disposable disposable) {
        // A field already holding DISPOSED also fails the exchange, so a late disposable is
        // disposed at once.
        if (!field.compareAndSet(null, disposable)) {
            disposable.dispose();
            return false;
        }
        return true;
    }

    /**
     * True when no upstream is set yet; otherwise the new one is disposed.
     */
    public static boolean validate(Disposable current, Disposable next) {
        if (current != null) {
            next.dispose();
            return false;
        }
        return true;
    }

    @Override
    public void dispose() {
    }
}
