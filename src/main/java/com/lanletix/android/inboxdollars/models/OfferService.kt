/*
 * Holds one offer as read from JSON, with each property filled from the key named in its
 * SerializedName annotation, and implements Serializable so instances can go through Java
 * serialization. Only the JSON key "placementID" differs from its property name, placementId.
 */
package com.lanletix.android.inboxdollars.models

import com.google.gson.annotations.SerializedName
import com.teltelin.swagbucksmobile.model.repository.model.response.GoalsService
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also gives the JVM a no-argument constructor. When Gson
 * builds an instance through it, keys missing from the JSON keep their defaults: empty lists,
 * payoutAmount 0, everything else null. An explicit JSON null can still leave a non-null list
 * property holding null.
 */
data class OfferService(
    @SerializedName("disclaimer") var disclaimer: String? = null,
    @SerializedName("attributes") var attributes: ArrayList<String> = arrayListOf(),
    @SerializedName("goals") var goals: List<GoalsService> = emptyList(),
    @SerializedName("image") var image: String? = null,
    @SerializedName("placementID") var placementId: Int? = null,
    @SerializedName("totalEarned") var totalEarned: Int? = null,
    @SerializedName("header") var header: String? = null,
    @SerializedName("payout") var payout: Int? = null,
    @SerializedName("impressionScript") var impressionScript: String? = null,
    @SerializedName("daysToComplete") var daysToComplete: Int? = null,
    @SerializedName("copy") var copy: String? = null,
    @SerializedName("modalButtonText") var modalButtonText: String? = null,
    @SerializedName("thingsToKnow") var thingsToKnow: ArrayList<String> = arrayListOf(),
    @SerializedName("hot") var hot: Boolean? = null,
    @SerializedName("impressions") var impressions: Int? = null,
    @SerializedName("new") var new: Boolean? = null,
    @SerializedName("linkOutOfApp") var linkOutOfApp: String? = null,
    @SerializedName("shareLink") var shareLink: String? = null,
    @SerializedName("enabled") var enabled: Boolean? = null,
    @SerializedName("endDate") var endDate: Long? = null,
    @SerializedName("payoutAmount") var payoutAmount: Int? = 0,
    @SerializedName("suppressX") var suppressX: Boolean? = null,
    @SerializedName("showUpTo") var showUpTo: Boolean? = null,
    @SerializedName("link") var link: String? = null,
    @SerializedName("subHeader") var subHeader: String? = null,
    @SerializedName("startDate") var startDate: Long? = null,
): Serializable
