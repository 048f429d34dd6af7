package d9;

/**
 * Turns a caught error into the one to throw.
 */
public final class d_2 {

    private d_2() {
    }

    /**
     * Returns an unchecked exception as it is and wraps a checked one; an Error is thrown here.
     */
    public static RuntimeException c(Throwable error) {
        if (error instanceof Error) {
            throw (Error) error;
        }
        if (error instanceof RuntimeException) {
            return (RuntimeException) error;
        }
        return new RuntimeException(error);
    }
}
