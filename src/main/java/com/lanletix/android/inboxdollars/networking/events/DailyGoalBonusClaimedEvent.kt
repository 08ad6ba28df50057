/*
 * Carries one Boolean success flag; as a data class it compares by value.
 */
package com.lanletix.android.inboxdollars.networking.events

data class DailyGoalBonusClaimedEvent(
    val success: Boolean
)
