/*
 * Switches a Single to a fallback when it fails. A success goes straight downstream. An error goes
 * to mapper to get another Single, which is subscribed with a DelegatingObserver wrapping this
 * object and the same downstream. The AtomicReference base holds the upstream Disposable that
 * dispose acts on.
 */
package reactive;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import app.disposable.Disposable;
import app.functional.ValueMapper;
import errors.FatalErrors;
import exceptions.CompositeException;
import helpers.DisposableHelper;
import observers.DelegatingObserver;
import rx.Single;
import rx.SingleObserver;

public final class ResumeSingleObserver extends AtomicReference implements SingleObserver, Disposable {

    public final SingleObserver downstream;
    public final ValueMapper mapper;

    public ResumeSingleObserver(SingleObserver downstream, ValueMapper mapper) {
        this.downstream = downstream;
        this.mapper = mapper;
    }

    @Override
    public final void onError(Throwable th) {
        SingleObserver observer = this.downstream;
        Single next;
        try {
            Object result = this.mapper.apply(th);
            Objects.requireNonNull(result, "The nextFunction returned a null SingleSource.");
            next = (Single) result;
        } catch (Throwable mapperError) {
            FatalErrors.throwIfFatal(mapperError);
            // When the mapper throws or returns null, downstream gets a CompositeException with
            // both the original error and the mapper's error; fatal errors are rethrown first.
            observer.onError(new CompositeException(th, mapperError));
            return;
        }
        next.subscribe(new DelegatingObserver(this, observer, 0));
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // setOnce lets only the first upstream through, and downstream gets this object as its
        // Disposable.
        if (DisposableHelper.setOnce(this, disposable)) {
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        this.downstream.onSuccess(obj);
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }
}
