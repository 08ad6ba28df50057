package unnamed;

/**
 * Called before notification channels are made; there is nothing to load ahead of them.
 */
public final class NotificationApiStub {

    public static void ensureLoaded() {
    }
}
