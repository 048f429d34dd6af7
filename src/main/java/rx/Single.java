/*
 * Base of single-value sources: subscribe hands the observer to the subclass's subscribeActual
 * unchanged.
 */
package rx;

/**
 * A source of one value or one error.
 */
public abstract class Single {

    public final void subscribe(SingleObserver observer) {
        subscribeActual(observer);
    }

    public abstract void subscribeActual(SingleObserver observer);
}
