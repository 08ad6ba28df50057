/*
 * Serializable goal data with payout figures and completions; only completed can change, and
 * formattedPayout defaults to null.
 */
package com.lanletix.android.inboxdollars.models

import com.teltelin.swagbucksmobile.model.repository.model.response.Completions
import java.io.Serializable

data class Goal(
    val goalGroupID: Int,
    val description: String,
    val formattedPayout: String? = null,
    var completed : Boolean,
    val totalEarned: Int,
    val payout: Int,
    val completions: ArrayList<Completions>
) : Serializable
