/*
 * Callback contract for a Single, with one terminal signal after onSubscribe.
 */
package rx;

import app.disposable.Disposable;

/**
 * Receives onSubscribe first, then either onSuccess or onError.
 */
public interface SingleObserver {

    void onSubscribe(Disposable disposable);

    void onSuccess(Object value);

    void onError(Throwable error);
}
