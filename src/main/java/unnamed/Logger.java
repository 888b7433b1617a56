/*
 * Routes messages to OkHttp's platform logger, which picks the output for the platform it runs on;
 * the private constructor leaves INSTANCE as the only instance.
 */
package unnamed;

import okhttp3.internal.platform.Platform;

/**
 * Writes log messages to OkHttp's platform log ({@link Platform#log}).
 */
public final class Logger {
    public static final Logger INSTANCE = new Logger();

    private Logger() {
    }

    /** Logs message at level, with t (may be null) as its cause. */
    public void write(String message, int level, Throwable t) {
        Platform.get().log(message, level, t);
    }

    /**
     * {@link #write} with defaults: bit 2 of mask means level INFO, bit 4 means no throwable
     * (mask 6 gives both).
     */
    public static void write$default(Logger logger, String message, int level, int mask) {
        // Only bit 2 is tested and the throwable is always null: mask 6 gives 6 & 2 = 2, so INFO,
        // while mask 4 gives 0 and keeps level.
        logger.write(message, (mask & 2) != 0 ? Platform.INFO : level, null);
    }
}
