/*
 * Singleton Disposable whose dispose does nothing on every call.
 */
package helpers;

import app.disposable.Disposable;

/**
 * Given to an observer when there is nothing to cancel.
 */
public enum NoopDisposable implements Disposable {
    INSTANCE;

    @Override
    public void dispose() {
    }
}
