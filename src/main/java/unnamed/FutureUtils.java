package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

public final class FutureUtils {

    /** Returns a new CompletableFuture that is asynchronously completed by a task. */
    public static <U> CompletableFuture<U> supplyAsync(Supplier<U> supplier) {
        // No executor is given, so the supplier runs on the common ForkJoinPool.
        return CompletableFuture.supplyAsync(supplier);
    }
}
