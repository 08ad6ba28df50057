/*
 * Wraps IntervalList.forEach as forEachInterval, with a default range from index 0 to size - 1.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.IntervalList

public fun <T> IntervalList<T>.forEachInterval(
    startIndex: Int = 0,
    endIndex: Int = size - 1,
    block: (IntervalList.Interval<T>) -> Unit,
) = forEach(startIndex, endIndex, block)
