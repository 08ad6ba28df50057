/*
 * Request body for a paged offers query. By default it asks for page 1 with 100 items, and its
 * companion constants supply values for the placement type and attribute.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName

data class OffersRequest(
    @SerializedName("pagenumber")
    val pageNumber: Int = 1,
    @SerializedName("pagesize")
    val pageSize: Int = 100,
    /**
     * - 800 (OFFERS)
     * - 5100 (HOME OFFERS)
     * */
    @SerializedName("placementtype")
    val placementType: Int? = null,
    /**
     * - NULL (WITHOUT ATTRIBUTE)
     * - FREE_OFFERS (FREE OFFERS)
     * */
    @SerializedName("attribute")
    val attribute: String? = null,
    @SerializedName("token")
    val token: String,
) {
    /**
     * Named values for placementType and attribute, so callers do not repeat the raw numbers.
     */
    companion object {
        const val PLACEMENT_TYPE_HOME = 5100
        const val PLACEMENT_TYPE_OFFERS = 800
        const val ATTRIBUTE_FREE = "FREE_OFFERS"
    }
}
