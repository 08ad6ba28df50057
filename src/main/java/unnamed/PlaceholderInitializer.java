/*
 * Offers a static initialize hook whose body does nothing.
 */
package unnamed;

public final class PlaceholderInitializer {
    public static void initialize() {
    }
}
