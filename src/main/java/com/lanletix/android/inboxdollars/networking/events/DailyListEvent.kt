package com.lanletix.android.inboxdollars.networking.events

import com.lanletix.android.inboxdollars.networking.teltelin.models.DailyList

/**
 * The member's daily list.
 */
data class DailyListEvent(
    val dailyList: DailyList
) {
    val data: DailyList get() = dailyList
}
