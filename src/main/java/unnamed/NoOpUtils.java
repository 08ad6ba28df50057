/*
 * Offers a static method that does nothing.
 */
package unnamed;

public final class NoOpUtils {
  public static void noOp() {
  }
}
