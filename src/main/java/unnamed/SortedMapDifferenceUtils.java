/*
 * Static pass-through accessors for the four parts of a Guava SortedMapDifference, each returned
 * as a raw Map.
 */
package unnamed;

import com.google.common.collect.SortedMapDifference;

import java.util.Map;

public final class SortedMapDifferenceUtils {
    public static Map differingEntries(SortedMapDifference sortedMapDifference) {
        // Keys present on both sides with different values; each value is a Guava ValueDifference.
        return sortedMapDifference.entriesDiffering();
    }

    public static Map commonEntries(SortedMapDifference sortedMapDifference) {
        // Keys present on both sides with equal values.
        return sortedMapDifference.entriesInCommon();
    }

    public static Map onlyInLeft(SortedMapDifference sortedMapDifference) {
        return sortedMapDifference.entriesOnlyOnLeft();
    }

    public static Map onlyInRight(SortedMapDifference sortedMapDifference) {
        return sortedMapDifference.entriesOnlyOnRight();
    }
}
