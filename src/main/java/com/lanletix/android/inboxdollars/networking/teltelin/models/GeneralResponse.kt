/*
 * Open Serializable base response with numeric status, error list and message; isSuccess holds
 * only for status 200, so unset 0 fails.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class GeneralResponse : Serializable {

    @SerializedName("status")
    var status: Int = 0

    @SerializedName("errors")
    var errors: Array<String>? = null

    @SerializedName("message")
    var message: String? = ""

    val isSuccess: Boolean
        get() = status == 200
}
