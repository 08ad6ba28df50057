/*
 * Static helper that returns the values collection of a given Guava BiMap.
 */
package unnamed;

import com.google.common.collect.BiMap;

import java.util.Collection;

public final class BiMapUtils {
    public static Collection values(BiMap biMap) {
        return biMap.values();
    }
}
