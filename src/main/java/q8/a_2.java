package q8;

import app.disposable.Disposable;

/**
 * Holds disposables: add stores one, remove takes it out and disposes it, delete takes it out
 * only.
 */
public interface a_2 {

    boolean add(Disposable disposable);

    boolean remove(Disposable disposable);

    boolean delete(Disposable disposable);
}
