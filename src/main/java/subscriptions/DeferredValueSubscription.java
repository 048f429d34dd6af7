/*
 * Pairs one value with one request: onSuccess and request each move the state by compare-and-set,
 * and whichever completes the pair moves it to 3 and calls emit, which sends onNext and then
 * onComplete unless a cancel arrived meanwhile.
 */
package subscriptions;

import java.util.concurrent.atomic.AtomicInteger;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Subscription for at most one value that may arrive before or after it is requested. The state
 * is 0 with neither, 1 with the value and no request, 2 with a request and no value, 3 once the
 * value is sent and 4 once cancelled; nothing is sent in state 3 or 4.
 */
public class DeferredValueSubscription extends AtomicInteger implements Subscription {
    public final Subscriber downstream;
    public Object value;

    public DeferredValueSubscription(Subscriber downstream) {
        this.downstream = downstream;
    }

    /**
     * Sends the value at once when it was requested already, or holds it until a request.
     */
    public void onSuccess(Object value) {
        while (true) {
            int state = get();
            if (state == 2) {
                if (compareAndSet(2, 3)) {
                    emit(value);
                }
                return;
            }
            // States 1, 3 and 4 drop the value, so a second onSuccess is ignored.
            if (state != 0) {
                return;
            }
            // The value is written before the 0-to-1 exchange so that a request seeing state 1
            // finds it; if the exchange fails, the loop rereads the state.
            this.value = value;
            if (compareAndSet(0, 1)) {
                return;
            }
        }
    }

    @Override
    public void request(long n) {
        // Zero or negative demand is ignored.
        if (n <= 0) {
            return;
        }
        while (true) {
            int state = get();
            if (state == 1) {
                if (compareAndSet(1, 3)) {
                    Object held = value;
                    value = null;
                    emit(held);
                }
                return;
            }
            if (state != 0 || compareAndSet(0, 2)) {
                return;
            }
        }
    }

    private void emit(Object held) {
        downstream.onNext(held);
        // A cancel that lands during onNext skips onComplete.
        if (get() != 4) {
            downstream.onComplete();
        }
    }

    @Override
    public void cancel() {
        set(4);
        value = null;
    }
}
