/*
 * Offers one static method with an empty body that does nothing.
 */
package unnamed;

public final class NoOpHelper {
    /**
     * No Op
     **/
    public static void doNothing() {
    }
}
