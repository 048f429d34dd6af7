/*
 * Forwards onSuccess and onError to downstream unchanged and, depending on mode, either forwards
 * onSubscribe or installs the new Disposable into the parent AtomicReference.
 */
package observers;

import java.util.concurrent.atomic.AtomicReference;

import app.disposable.Disposable;
import helpers.DisposableHelper;
import rx.SingleObserver;

/**
 * Hands each signal on to downstream. In mode 0 it observes a fallback Single for a parent that
 * has already subscribed downstream: the fallback's disposable replaces the one the parent holds,
 * so disposing the parent disposes the fallback. Other modes hand onSubscribe on as well.
 */
public final class DelegatingObserver implements SingleObserver {
    public final Object parent;
    public final SingleObserver downstream;
    public final int mode;

    public DelegatingObserver(Object parent, SingleObserver downstream, int mode) {
        this.parent = parent;
        this.downstream = downstream;
        this.mode = mode;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        switch (mode) {
            case 0:
                // In mode 0 parent must be an AtomicReference; any other object throws
                // ClassCastException here.
                AtomicReference holder = (AtomicReference) parent;
                while (true) {
                    Object current = holder.get();
                    // A parent disposed meanwhile disposes the fallback at once.
                    if (current == DisposableHelper.DISPOSED) {
                        disposable.dispose();
                        return;
                    }
                    // The compare-and-set fails and the loop rereads when another thread changed
                    // the reference since get, so a concurrent DISPOSED is never overwritten; the
                    // replaced disposable is not disposed here.
                    if (holder.compareAndSet(current, disposable)) {
                        return;
                    }
                }
            // Mode 0 returns on every path, so it never falls through to downstream.onSubscribe.
            default:
                downstream.onSubscribe(disposable);
        }
    }

    @Override
    public final void onSuccess(Object value) {
        downstream.onSuccess(value);
    }

    @Override
    public final void onError(Throwable error) {
        downstream.onError(error);
    }
}
