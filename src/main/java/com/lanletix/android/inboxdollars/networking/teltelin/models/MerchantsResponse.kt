/*
 * Gson-mapped reply carrying a numeric status, an optional message and the list of merchants.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName

data class MerchantsResponse(
    @field:SerializedName("status")
    val status: Int,

    @field:SerializedName("message")
    val message: String? = null,

    @field:SerializedName("merchants")
    val merchants: List<Merchant>
)
