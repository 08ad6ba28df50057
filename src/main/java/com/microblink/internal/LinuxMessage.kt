/*
 * Immutable payload for one log upload; the SerializedName annotations fix its Gson field names,
 * and LogServiceImpl passes the fields to the remote call in declaration order.
 */
package com.microblink.internal

import com.google.gson.annotations.SerializedName

data class LinuxMessage(
    @SerializedName("blinkReceiptId") val blinkReceiptId: String,
    @SerializedName("request") val request: String,
    @SerializedName("response") val response: String,
    @SerializedName("statusCode") val statusCode: Int,
    @SerializedName("duration") val duration: Long,
    @SerializedName("frameIdx") val frameIdx: Int,
    @SerializedName("fileSize") val fileSize: Long
)
