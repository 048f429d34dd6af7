/*
 * Adapts a SingleObserver to a Reactive Streams Subscriber, passes errors on and offers itself as
 * the Subscription. cancel sets the state to 4, drops any held value and disposes the upstream.
 */
package reactive;

import org.reactivestreams.Subscriber;

import app.disposable.Disposable;
import helpers.DisposableHelper;
import rx.SingleObserver;
import subscriptions.DeferredValueSubscription;

public final class SingleSubscriber
        extends DeferredValueSubscription
        implements SingleObserver {
    public Disposable upstream;

    public SingleSubscriber(Subscriber subscriber) {
        super(subscriber);
    }

    @Override
    public final void onError(Throwable th) {
        downstream.onError(th);
    }

    @Override
    public final void cancel() {
        set(4);
        this.value = null;
        this.upstream.dispose();
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // validate accepts the Disposable only when no upstream is set yet.
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }
}
