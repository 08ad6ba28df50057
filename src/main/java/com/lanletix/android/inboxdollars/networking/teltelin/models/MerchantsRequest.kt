/*
 * Body for listing merchants, pairing the token with a sort string.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName

data class MerchantsRequest(
    @SerializedName("token") val token: String,
    @SerializedName("sort") val sort: String
) {
    /**
     * Expected values for sort; the field is a plain String, so any other text would still be sent
     * as is.
     */
    companion object {
        const val SORT_ALL = "all"
        const val SORT_POPULAR = "popular"
        const val SORT_FAVORITES = "favorites"
        const val SORT_FEATURED = "featured"
    }
}
