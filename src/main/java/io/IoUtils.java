package io;

import java.io.Closeable;
import java.io.IOException;

public final class IoUtils {
    /**
     * Closes a resource; a close failure propagates only when no earlier error exists.
     */
    public static final void closeAndSuppress(Closeable use, Throwable cause) throws IOException {
        if (use == null) {
            return;
        }
        // No pending error, so a close failure is the only one and is thrown as is.
        if (cause == null) {
            use.close();
            return;
        }
        try {
            use.close();
        } catch (Throwable closeError) {
            // keep the original cause and attach the close failure to it
            errors.ThrowableUtils.addSuppressed(cause, closeError);
        }
    }
}
