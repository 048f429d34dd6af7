/*
 * Lets catch-all handlers rethrow the errors they must not swallow.
 */
package errors;

public final class FatalErrors {

    private FatalErrors() {
    }

    /**
     * Rethrows the errors no program recovers from; any other error returns normally.
     */
    public static void throwIfFatal(Throwable error) {
        if (error instanceof VirtualMachineError) {
            throw (VirtualMachineError) error;
        }
        if (error instanceof ThreadDeath) {
            throw (ThreadDeath) error;
        }
        // Any other Error, such as AssertionError, is passed over and the method returns normally.
        if (error instanceof LinkageError) {
            throw (LinkageError) error;
        }
    }
}
