/*
 * Parses a "data" array of ReceiptsBanner on top of GeneralResponse; the list type is nullable, so
 * check it.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models.receipts

import com.google.gson.annotations.SerializedName
import com.lanletix.android.inboxdollars.networking.teltelin.models.GeneralResponse

data class BannersResponse(
        @SerializedName("data") val data: List<ReceiptsBanner>? = emptyList()): GeneralResponse()
