/*
 * Gson request body for a paged query, mapping camelCase properties to lowercase JSON keys; only
 * the token has no default.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName

data class AppOfferRequest(
    @SerializedName("pagenumber")
    val pageNumber: Int = 1,
    @SerializedName("pagesize")
    val pageSize: Int = 100,
    @SerializedName("placementtype")
    val placementType: Int? = PLACEMENT_TYPE,
    @SerializedName("categoryid")
    val category: Int = CATEGORY,
    @SerializedName("token")
    val token: String
) {
    /**
     * Constructor defaults, so AppOfferRequest(token = t) requests page 1 with page size 100,
     * placement type 800 and category 5.
     */
    companion object {
        const val PLACEMENT_TYPE = 800
        const val CATEGORY = 5
    }
}
