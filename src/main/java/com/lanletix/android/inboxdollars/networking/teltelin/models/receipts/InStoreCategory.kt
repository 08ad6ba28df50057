/*
 * Holds one in-store category parsed by Gson, with every field a String that defaults to empty.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models.receipts

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable, so it can travel inside the Serializable InStoreCategoriesResponse.
 */
data class InStoreCategory(@SerializedName("id") val id: String = "",
                           @SerializedName("name") val name: String = "",
                           @SerializedName("typeID") val typeID: String = "",
                           @SerializedName("url") val url: String = "") : Serializable
