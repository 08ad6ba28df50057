/*
 * Holds a single static init method whose body is empty, so calling it has no effect.
 */
package unnamed;

public final class LayoutHelper {

  public static void init() {
  }
}
