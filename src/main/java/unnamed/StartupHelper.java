/*
 * A final class holding one static init method with an empty body.
 */
package unnamed;

public final class StartupHelper {

    // Does nothing.
    public static void init() {
    }
}
