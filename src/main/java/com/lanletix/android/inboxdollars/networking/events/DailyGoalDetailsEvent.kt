/*
 * Wraps one non-null DailyGoalDetails; equality and hashing follow that value.
 */
package com.lanletix.android.inboxdollars.networking.events

import com.lanletix.android.inboxdollars.networking.teltelin.models.DailyGoalDetails

data class DailyGoalDetailsEvent(
    val dailyGoalDetails: DailyGoalDetails
)
