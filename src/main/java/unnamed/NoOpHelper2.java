/*
 * Offers a static method that accepts no input and does nothing.
 */
package unnamed;

public final class NoOpHelper2 {

    public static void doNothing() {}
}
