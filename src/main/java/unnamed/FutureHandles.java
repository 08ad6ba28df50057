package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;

public final class FutureHandles {

  /**
   * Returns the future produced by {@link CompletableFuture#handle} with the given callback.
   */
  public static CompletableFuture handle(CompletableFuture future, BiFunction callback) {
    // The callback gets (result, null) on success or (null, throwable) on failure.
    return future.handle(callback);
  }
}
