package unnamed;

/**
 * Marks whether the welcome slideshow is on screen: SlideshowActivity begins the session when it is
 * created and ends it when it finishes.
 */
public final class SlideshowSession {

    private static boolean active;

    private SlideshowSession() {
    }

    public static void begin() {
        active = true;
    }

    public static void end() {
        active = false;
    }

    public static boolean isActive() {
        return active;
    }
}
