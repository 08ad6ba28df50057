/*
 * Attaches a consumer to a raw CompletableFuture via thenAccept and returns the resulting future.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

public final class FutureUtils2 {
  public static CompletableFuture thenAccept(CompletableFuture future, Consumer action) {
    return future.thenAccept(action);
  }
}
