package app.disposable;

/**
 * The container type of disposables: add stores one, remove takes it out and disposes it, delete
 * takes it out only.
 */
public interface DisposableContainer {
}
