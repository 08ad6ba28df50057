/*
 * Returns a new, uncompleted CompletableFuture typed to the caller's result type.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

public final class FutureFactory {

  public static <K extends Object> CompletableFuture<K> newFuture() {
    return new CompletableFuture<>();
  }
}
