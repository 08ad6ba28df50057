/*
 * Wraps one non-null MerchantDetailsResponse; equality compares the response by value, not by
 * identity.
 */
package com.lanletix.android.inboxdollars.networking.events

import com.lanletix.android.inboxdollars.networking.teltelin.models.MerchantDetailsResponse

data class MerchantDetailsEvent(
    val merchantDetails: MerchantDetailsResponse
)
