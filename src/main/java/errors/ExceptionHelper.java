/*
 * Converts a caught Throwable into something a caller can throw without declaring it.
 */
package errors;

/**
 * Turns a caught error into the one to throw.
 */
public final class ExceptionHelper {

    private ExceptionHelper() {
    }

    /**
     * Returns an unchecked exception as it is and wraps a checked one; an Error is thrown here.
     */
    public static RuntimeException wrapOrThrow(Throwable error) {
        if (error instanceof Error) {
            throw (Error) error;
        }
        if (error instanceof RuntimeException) {
            return (RuntimeException) error;
        }
        // A checked exception becomes the cause of a new RuntimeException, so it stays reachable
        // through getCause.
        return new RuntimeException(error);
    }
}
