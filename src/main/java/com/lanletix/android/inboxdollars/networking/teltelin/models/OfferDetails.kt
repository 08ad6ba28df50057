/*
 * Holds one offer parsed from JSON by Gson. It decides from its enabled flag and optional
 * millisecond start and end dates whether the offer is live today, and converts itself into an
 * Offer whose validity comes from that check.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName
import com.teltelin.swagbucksmobile.model.repository.model.response.GoalsService
import org.joda.time.LocalDate

data class OfferDetails(
    @SerializedName("header")
    val header: String,
    @SerializedName("placementid")
    val placementId: Int,
    @SerializedName("payoutAmount")
    val payoutAmount: Int,
    @SerializedName("subHeader")
    val subHeader: String,
    @SerializedName("disclaimer")
    val disclaimer: String,
    @SerializedName("copy")
    var copy: String,
    @SerializedName("image")
    val imageUrl: String?,
    @SerializedName("thingsToKnow")
    val thingsToKnow: ArrayList<String> = ArrayList(),
    @SerializedName("link")
    val link: String,
    @SerializedName("linkOutOfApp")
    var linkOutOfApp: Boolean,
    @SerializedName("enabled")
    var enabled: Boolean? = true,
    @SerializedName("startDate")
    val startDate: Long? = null,
    @SerializedName("endDate")
    val endDate: Long? = null,
    @SerializedName("goals")
    var goals: ArrayList<GoalsService>? = null,
) {
    fun isActive(): Boolean {
        val currentDate = LocalDate.now()
        // A missing start date becomes epoch millisecond 0, a 1970 date that is never after today,
        // so the start bound never blocks the offer.
        val startDateTime = LocalDate(startDate ?: 0L)
        // A null, zero or negative end date becomes tomorrow, so the offer never expires; for
        // example, endDate = 0 gives today plus one day.
        val endDateTime = endDate?.let {
            if (it > 0) LocalDate(it)
            else currentDate.plusDays(1)
        } ?: currentDate.plusDays(1)
        // Both bounds are inclusive by calendar day, and a null enabled counts as disabled.
        return enabled == true &&
            !startDateTime.isAfter(currentDate) &&
            !endDateTime.isBefore(currentDate)
    }

    /**
     * The placement id fills both offerId and placementID, and isValid is computed at call time.
     */
    fun toOffer(isHomeOffer: Boolean, isSuccess: Boolean): Offer =
        Offer(
            offerId = placementId.toString(),
            placementID = placementId.toLong(),
            imageUrl = imageUrl,
            header = header,
            payoutAmount = payoutAmount,
            copy = copy,
            link = link,
            disclaimer = disclaimer,
            thingsToKnow = thingsToKnow,
            linkOutOfApp = linkOutOfApp,
            isSuccess = isSuccess,
            isHomeOffer = isHomeOffer,
            isValid = isActive(),
            goals = goals
        )
}
