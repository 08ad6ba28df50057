/*
 * Describes one goal group parsed by Gson: its description, payout figures, completion flag and
 * its list of Completions records. Each Completions record also has its own goalGroupID field.
 */
package com.teltelin.swagbucksmobile.model.repository.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GoalsService(
    @SerializedName("goalGroupID")
    var goalGroupID: Int? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("formattedPayout")
    var formattedPayout: String? = null,
    @SerializedName("completed")
    var completed: Boolean? = null,
    @SerializedName("totalEarned")
    var totalEarned: Int? = null,
    @SerializedName("payout")
    var payout: Int? = null,
    @SerializedName("completions")
    var completions: ArrayList<Completions> =  ArrayList<Completions>()
):Serializable
