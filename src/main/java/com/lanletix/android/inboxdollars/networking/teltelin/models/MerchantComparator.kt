/*
 * Orders merchants first by a group taken from the name's first character, then by the name in
 * upper case under the default locale, so grouping always wins over alphabetical order.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import java.util.Comparator
import java.util.Locale
import kotlin.comparisons.compareValues

class MerchantComparator : Comparator<Merchant> {
    override fun compare(first: Merchant?, second: Merchant?): Int {
        val sortGroup1 = getSortGroup(first)
        val sortGroup2 = getSortGroup(second)

        // Group ties fall to names: "apple" and "Zappos" are both group 2, then "APPLE" sorts
        // before "ZAPPOS".
        var result = compareValues(sortGroup1, sortGroup2)

        if (result == 0) {
            result = compareValues(
                first?.merchantName?.uppercase(Locale.getDefault()),
                second?.merchantName?.uppercase(Locale.getDefault())
            )
        }

        return result
    }

    // Digits sort first, then missing names, then everything else
    fun getSortGroup(merchant: Merchant?): Int {
        val firstChar = merchant?.merchantName?.uppercase(Locale.getDefault())
            ?.toCharArray()?.firstOrNull()
        return when {
            // Reached for a null merchant or an empty name.
            firstChar == null -> 1
            firstChar.isDigit() -> 0
            else -> 2
        }
    }
}
