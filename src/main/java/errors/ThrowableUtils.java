package errors;

public final class ThrowableUtils {
    /**
     * Attaches a later failure to the original error as a suppressed one.
     */
    public static void addSuppressed(Throwable cause, Throwable exception) {
        // Throws NullPointerException for a null exception and IllegalArgumentException when both
        // arguments are the same object.
        cause.addSuppressed(exception);
    }
}
