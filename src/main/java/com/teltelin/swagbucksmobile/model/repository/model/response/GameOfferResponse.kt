/*
 * Parses an offer list under the offers key, adding it to whatever fields GeneralResponse
 * declares.
 */
package com.teltelin.swagbucksmobile.model.repository.model.response

import com.google.gson.annotations.SerializedName
import com.lanletix.android.inboxdollars.models.OfferPost
import com.lanletix.android.inboxdollars.networking.teltelin.models.GeneralResponse

import java.io.Serializable

data class GameOfferResponse(
    @SerializedName("offers")
    var offers: ArrayList<OfferPost> = ArrayList<OfferPost>()
):GeneralResponse() , Serializable
