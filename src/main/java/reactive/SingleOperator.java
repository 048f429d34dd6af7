/*
 * Single whose kind decides how the source is subscribed. Kinds 0 and 1 wrap the observer in a
 * DelegatingObserver with mode 1 or 2 and this operator as parent. Any other kind resumes on error
 * through arg.
 */
package reactive;

import app.functional.ValueMapper;
import observers.DelegatingObserver;
import rx.Single;
import rx.SingleObserver;

public final class SingleOperator extends Single {
    public final int kind;
    public final Single source;
    public final Object arg;

    public SingleOperator(Single source, Object arg, int kind) {
        super();
        this.kind = kind;
        this.source = source;
        this.arg = arg;
    }

    @Override
    public final void subscribeActual(SingleObserver observer) {
        switch (this.kind) {
            case 0:
                this.source.subscribe(new DelegatingObserver(this, observer, 1));
                return;
            case 1:
                this.source.subscribe(new DelegatingObserver(this, observer, 2));
                return;
            default:
                // arg must be a ValueMapper here; any other type throws ClassCastException at
                // subscription.
                this.source.subscribe(new ResumeSingleObserver(observer, (ValueMapper) this.arg));
                return;
        }
    }
}
