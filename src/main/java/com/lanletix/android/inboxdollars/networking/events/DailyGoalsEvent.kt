package com.lanletix.android.inboxdollars.networking.events

import com.lanletix.android.inboxdollars.networking.teltelin.models.DailyGoals

/**
 * The member's daily goals.
 */
data class DailyGoalsEvent(
    val dailyGoals: DailyGoals
) {
    val data: DailyGoals get() = dailyGoals
}
