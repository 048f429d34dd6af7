/*
 * Tests the single-value reactive types: BooleanSingle, SingleOperator in its pass-through kinds 0
 * and 1 and its error-resuming kind 2, and SingleSubscriber, which adapts a Single to a Reactive
 * Streams Subscriber. Recorder and StreamRecorder log every signal in order, so each test compares
 * one list of events. HeldSingle keeps its observer and counts disposals, letting a test deliver a
 * value only after subscription or a request. failing() signals FAILURE synchronously inside
 * subscribe.
 */
package library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import app.disposable.Disposable;
import app.functional.ValueMapper;
import exceptions.CompositeException;
import helpers.NoopDisposable;
import reactive.BooleanSingle;
import reactive.SingleOperator;
import reactive.SingleSubscriber;
import rx.Single;
import rx.SingleObserver;

public class SinglesTest {

    /**
     * Logs "subscribe" and then the value or error itself, and keeps the disposable from
     * onSubscribe so a test can dispose through it.
     */
    static final class Recorder implements SingleObserver {
        final List<Object> events = new ArrayList<>();
        Disposable upstream;

        @Override
        public void onSubscribe(Disposable disposable) {
            upstream = disposable;
            events.add("subscribe");
        }

        @Override
        public void onSuccess(Object value) {
            events.add(value);
        }

        @Override
        public void onError(Throwable error) {
            events.add(error);
        }
    }

    /**
     * Subscribes its observer and keeps it, so a test decides when and what it signals.
     */
    static final class HeldSingle extends Single {
        SingleObserver observer;
        int disposed;

        @Override
        public void subscribeActual(SingleObserver observer) {
            this.observer = observer;
            // Each dispose call on this disposable raises disposed by one.
            observer.onSubscribe(() -> disposed++);
        }
    }

    static final RuntimeException FAILURE = new IllegalStateException("source failed");

    static Single failing() {
        return new Single() {
            @Override
            public void subscribeActual(SingleObserver observer) {
                // onSubscribe comes before onError, and both happen inside subscribe.
                observer.onSubscribe(NoopDisposable.INSTANCE);
                observer.onError(FAILURE);
            }
        };
    }

    @Test
    public void booleanSingleGivesItsValueRightAfterSubscribe() {
        Recorder recorder = new Recorder();
        new BooleanSingle(true).subscribe(recorder);
        // Both signals arrive during subscribe(), with nothing in between.
        assertEquals(List.of("subscribe", true), recorder.events);
    }

    @Test
    public void delegatingKindsHandEachSignalOnUnchanged() {
        for (int kind : new int[]{0, 1}) {
            Recorder recorder = new Recorder();
            // Kinds 0 and 1 take no mapper, and the observer sees the source's signals unchanged.
            new SingleOperator(new BooleanSingle(false), null, kind).subscribe(recorder);
            assertEquals(List.of("subscribe", false), recorder.events);
        }
    }

    @Test
    public void errorSubscribesTheMappedSingleWhoseValueAndDisposalReachThrough() {
        HeldSingle fallback = new HeldSingle();
        List<Throwable> seen = new ArrayList<>();
        ValueMapper<Throwable, Single> mapper = error -> {
            seen.add(error);
            return fallback;
        };
        Recorder recorder = new Recorder();
        // Kind 2 hands the source error to the mapper and subscribes the Single it returns; the
        // observer still sees only one "subscribe", and the fallback's value arrives as the
        // success.
        new SingleOperator(failing(), mapper, 2).subscribe(recorder);
        assertEquals(List.of(FAILURE), seen);
        fallback.observer.onSuccess("fallback value");
        assertEquals(List.of("subscribe", "fallback value"), recorder.events);

        // Disposing what the observer got at subscribe reaches the fallback's disposable, so
        // disposal follows the switch to the new source.
        recorder.upstream.dispose();
        assertEquals(1, fallback.disposed);
    }

    @Test
    public void mapperFailureAndNullResultReachTheObserverWithTheSourceError() {
        RuntimeException mapperFailure = new IllegalArgumentException("mapper failed");
        Recorder thrown = new Recorder();
        new SingleOperator(failing(), (ValueMapper<Throwable, Single>) error -> {
            throw mapperFailure;
        }, 2).subscribe(thrown);
        // Index 1 follows "subscribe"; the CompositeException carries the source error first and
        // the mapper's failure second.
        Throwable[] both = ((CompositeException) thrown.events.get(1)).getSuppressed();
        assertEquals(List.of(FAILURE, mapperFailure), List.of(both));

        Recorder nulled = new Recorder();
        new SingleOperator(failing(), (ValueMapper<Throwable, Single>) error -> null, 2).subscribe(nulled);
        // A null from the mapper becomes a NullPointerException placed second, after the source
        // error.
        Throwable second = ((CompositeException) nulled.events.get(1)).getSuppressed()[1];
        assertTrue(second instanceof NullPointerException);
        assertEquals("The nextFunction returned a null SingleSource.", second.getMessage());
    }

    static final class StreamRecorder implements Subscriber<Object> {
        final List<Object> events = new ArrayList<>();
        Subscription subscription;

        @Override
        public void onSubscribe(Subscription s) {
            // Nothing is requested here, because each test calls request itself.
            subscription = s;
        }

        @Override
        public void onNext(Object value) {
            events.add(value);
        }

        @Override
        public void onError(Throwable error) {
            events.add(error);
        }

        @Override
        public void onComplete() {
            events.add("complete");
        }
    }

    @Test
    public void subscriberGetsTheValueOnceRequestedWhicheverComesFirst() {
        StreamRecorder valueFirst = new StreamRecorder();
        new BooleanSingle(true).subscribe(new SingleSubscriber(valueFirst));
        // The value is held until it is requested, so nothing has arrived yet.
        assertEquals(List.of(), valueFirst.events);
        valueFirst.subscription.request(1);
        // A second request after delivery emits nothing more.
        valueFirst.subscription.request(1);
        assertEquals(List.of(true, "complete"), valueFirst.events);

        HeldSingle source = new HeldSingle();
        StreamRecorder requestFirst = new StreamRecorder();
        source.subscribe(new SingleSubscriber(requestFirst));
        // Requesting before the value exists makes the later onSuccess deliver at once, followed
        // by completion.
        requestFirst.subscription.request(1);
        source.observer.onSuccess("late");
        assertEquals(List.of("late", "complete"), requestFirst.events);
    }

    @Test
    public void cancelledSubscriberGetsNothingAndDisposesUpstream() {
        HeldSingle source = new HeldSingle();
        StreamRecorder recorder = new StreamRecorder();
        source.subscribe(new SingleSubscriber(recorder));
        // Cancel disposes the upstream, and neither the late value nor a later request produces
        // any event.
        recorder.subscription.cancel();
        source.observer.onSuccess("ignored");
        recorder.subscription.request(1);
        assertEquals(List.of(), recorder.events);
        assertEquals(1, source.disposed);
    }
}
