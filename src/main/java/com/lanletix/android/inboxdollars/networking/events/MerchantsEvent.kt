/*
 * Carries a MerchantsResponse with its sort string; two events are equal only when both fields
 * match.
 */
package com.lanletix.android.inboxdollars.networking.events

import com.lanletix.android.inboxdollars.networking.teltelin.models.MerchantsResponse

data class MerchantsEvent(
    val merchants: MerchantsResponse,
    val sort: String
)
