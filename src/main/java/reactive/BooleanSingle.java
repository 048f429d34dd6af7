/*
 * Single that emits its stored Boolean synchronously when subscribed; it hands out a no-op
 * Disposable because there is nothing to cancel.
 */
package reactive;

import helpers.NoopDisposable;
import rx.Single;
import rx.SingleObserver;

public final class BooleanSingle extends Single {

    public final Object value;

    public BooleanSingle(Boolean bool) {
        this.value = bool;
    }

    @Override
    public final void subscribeActual(SingleObserver observer) {
        observer.onSubscribe(NoopDisposable.INSTANCE);
        observer.onSuccess(value);
    }
}
