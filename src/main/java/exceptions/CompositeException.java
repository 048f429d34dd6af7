/*
 * Bundles several throwables into one RuntimeException whose message gives their count and whose
 * suppressed list holds each of them in the order given.
 */
package exceptions;

import java.util.Arrays;
import java.util.List;

/**
 * Several errors thrown together; each is kept, in order, as a suppressed exception.
 */
public final class CompositeException extends RuntimeException {

    public CompositeException(Throwable... errors) {
        this(Arrays.asList(errors));
    }

    public CompositeException(List<? extends Throwable> errors) {
        super(errors.size() + " exceptions occurred.");
        for (Throwable error : errors) {
            addSuppressed(error);
        }
    }
}
