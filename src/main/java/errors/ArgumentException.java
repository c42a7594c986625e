package errors;

import java.util.Arrays;

/**
 * A value that the computation cannot take, such as a vector of zero length.
 */
public final class ArgumentException extends IllegalArgumentException {
    public ArgumentException(Object[] arguments) {
        super("Invalid argument: zero norm " + Arrays.toString(arguments));
    }
}
