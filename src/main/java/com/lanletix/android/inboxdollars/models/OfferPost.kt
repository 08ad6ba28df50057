/*
 * Holds one offer as read by Gson from JSON, where each @SerializedName key maps a JSON field onto
 * a property. The class is Serializable so it can be passed as a whole, and clone builds an
 * independent copy by writing the object to JSON and reading it back.
 */
package com.lanletix.android.inboxdollars.models

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The data class copy() is shallow, so a copy would share the attributes, goals and thingsToKnow
 * lists with the original. clone below avoids that sharing.
 */
data class OfferPost(

    @SerializedName("disclaimer")
    var disclaimer: String,
    @SerializedName("attributes")
    var attributes: ArrayList<String>,
    @SerializedName("goals")
    var goals: List<Goal>,
    @SerializedName("image")
    var image: String,
    @SerializedName("placementID")
    var placementId: Int,
    @SerializedName("totalEarned")
    var totalEarned: Int,
    @SerializedName("header")
    var header: String,
    @SerializedName("payout")
    var payout: Int,
    @SerializedName("impressionScript")
    var impressionScript: String,
    @SerializedName("daysToComplete")
    var daysToComplete: Int,
    @SerializedName("copy")
    var copy: String,
    @SerializedName("modalButtonText")
    var modalButtonText: String,
    @SerializedName("thingsToKnow")
    var thingsToKnow: ArrayList<String>,
    @SerializedName("hot")
    var hot: Boolean,
    @SerializedName("impressions")
    var impressions: Int,
    @SerializedName("new")
    var `new`: Boolean,
    @SerializedName("linkOutOfApp")
    var linkOutOfApp: String,
    @SerializedName("shareLink")
    var shareLink: String,
    @SerializedName("enabled")
    var enabled: Boolean,
    @SerializedName("endDate")
    var endDate: Long,
    @SerializedName("payoutAmount")
    var payoutAmount: Int,
    @SerializedName("suppressX")
    var suppressX: Boolean,
    @SerializedName("showUpTo")
    var showUpTo: Boolean,
    @SerializedName("link")
    var link: String,
    @SerializedName("subHeader")
    var subHeader: String,
    @SerializedName("startDate")
    var startDate: Long,

    ) : Serializable, Cloneable {

    // Deep copy through a JSON round trip
    public override fun clone(): OfferPost {
        // Writes every field to a JSON string under its @SerializedName key.
        val s = Gson().toJson(this)
        // Parsing the string creates new lists and Goal objects, so changing the copy's
        // collections leaves the original untouched.
        val post = Gson().fromJson(s, OfferPost::class.java)
        return post
    }
}
