/*
 * Gson-mapped server settings whose values all arrive as nullable strings and stay null when the
 * key is absent; TRUE holds "1" for comparing them.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName

data class Settings(
        @SerializedName("IBD_MIGRATION_COMPLETE") val migrationComplete: String? = null,
        @SerializedName("SHOP_GROUP_A") val groupA: String? = null,
        @SerializedName("SHOP_GROUP_B") val groupB: String? = null,
        @SerializedName("MAX_OFFERS") val redeemOffersMax: String? = null) {

    companion object {
        const val TRUE = "1"
    }
}
