package unnamed;

import java.util.Collection;

/**
 * Null-safe checks on collections.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /** True for a null or empty collection. */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** False for a null collection. */
    public static <T> boolean contains(Collection<T> collection, T item) {
        return collection != null && collection.contains(item);
    }
}
