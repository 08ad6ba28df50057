package unnamed;

import timber.log.Timber;

/**
 * The app's debug log, on Timber.
 */
public final class Logger {

    private Logger() {
    }

    public static void log(String message) {
        Timber.d(message);
    }

    public static void d(String message) {
        Timber.d(message);
    }

    public static void debug(String message) {
        Timber.d(message);
    }

    public static void e(String message) {
        Timber.e(message);
    }
}
