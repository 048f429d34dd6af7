package app.disposable;

import java.util.concurrent.atomic.AtomicReference;

import helpers.DisposableHelper;

/**
 * Mode 0 holds a Runnable that runs once on dispose; mode 1 holds a replaceable Disposable.
 */
public final class RunnableDisposable extends AtomicReference implements Disposable {
    /**
     * Mode 0 stores the Runnable itself and mode 1 a Disposable. get() is cast according to mode.
     */
    public final int mode;

    public RunnableDisposable() {
        super();
        mode = 1;
    }

    public boolean isDisposed() {
        switch (mode) {
            case 0:
                // A null Runnable at construction reports disposed from the start.
                return get() == null;
            default:
                return DisposableHelper.isDisposed((Disposable) get());
        }
    }

    @Override
    public final void dispose() {
        switch (mode) {
            case 0:
                if (get() != null) {
                    // getAndSet lets the Runnable run at most once under racing dispose calls. The
                    // get check skips the write once the value is cleared.
                    Object r = getAndSet(null);
                    if (r != null) {
                        ((Runnable) r).run();
                    }
                }
                return;
            default:
                DisposableHelper.dispose(this);
                return;
        }
    }

    @Override
    public final String toString() {
        switch (mode) {
            case 0:
                return "RunnableDisposable(disposed=" + isDisposed() + ", " + get() + ")";
            default:
                return super.toString();
        }
    }

    /**
     * Constructor taking a Runnable to run on dispose.
     * @param run the runnable instance, not null (not verified)
     */
    public RunnableDisposable(Runnable run) {
        super(run);
        mode = 0;
    }

    /**
     * Stores the new disposable and disposes the previous one; once disposed,
     * the new one is disposed right away.
     */
    public final void update(Disposable next) {
        while (true) {
            Disposable current = (Disposable) get();
            // Once the DISPOSED marker is stored, next is disposed instead of kept.
            if (current == DisposableHelper.DISPOSED) {
                break;
            }
            boolean swapped;
            while (true) {
                if (compareAndSet(current, next)) {
                    swapped = true;
                    break;
                }
                // The value changed, so the outer loop re-reads it before trying again.
                if (get() != current) {
                    swapped = false;
                    break;
                }
            }
            if (swapped) {
                if (current != null) {
                    current.dispose();
                }
                return;
            }
        }
        if (next != null) {
            next.dispose();
        }
    }

}
