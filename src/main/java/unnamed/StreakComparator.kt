/*
 * Orders streak pairs by their integer key, with null sorting first.
 */
package unnamed

import kotlin.comparisons.compareValues

class StreakComparator : Comparator<Pair<Int?, Int>> {
    override fun compare(a: Pair<Int?, Int>, b: Pair<Int?, Int>) = compareValues(a.first, b.first)
}
