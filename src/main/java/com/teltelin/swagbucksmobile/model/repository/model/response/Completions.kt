/*
 * Holds one completion record parsed by Gson; it is Serializable so it can travel inside
 * GoalsService.
 */
package com.teltelin.swagbucksmobile.model.repository.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so any absent JSON key reads as null.
 */
data class Completions(
    @SerializedName("completionDate")
    var completionDate: Long? = null,
    @SerializedName("payout")
    var payout: Int? = null,
    @SerializedName("goalGroupID")
    var goalGroupID: Int? = null

):Serializable
