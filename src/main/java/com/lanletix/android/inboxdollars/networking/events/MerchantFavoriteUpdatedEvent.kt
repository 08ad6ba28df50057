/*
 * Pairs an Int merchant id with a favorite flag, both read-only.
 */
package com.lanletix.android.inboxdollars.networking.events

data class MerchantFavoriteUpdatedEvent(
    val merchantId: Int,
    val isFavorite: Boolean
)
