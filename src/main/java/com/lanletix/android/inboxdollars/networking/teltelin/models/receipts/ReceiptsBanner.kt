/*
 * Holds one receipts banner parsed from JSON by Gson, with each field mapped by its serialized
 * name and kept Java-serializable.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models.receipts

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and fields absent
 * from the JSON keep these empty or false values.
 */
data class ReceiptsBanner(
    @SerializedName("bannerID")
    val bannerID: String = "",
    @SerializedName("clickUrl")
    val clickUrl: String? = "",
    @SerializedName("imageUrl")
    val imageUrl: String? = "",
    @SerializedName("isNative")
    val isNative: Boolean? = false,
    @SerializedName("nativeViewType")
    val nativeViewType: String? = "",
    @SerializedName("offerID")
    val offerID: String = ""
) : Serializable
