/*
 * Offers a static initialize call that performs no work.
 */
package unnamed;

public final class EmptyInitializer {

    public static void initialize() {}
}
