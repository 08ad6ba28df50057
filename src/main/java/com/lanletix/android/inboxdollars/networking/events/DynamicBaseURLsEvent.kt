/*
 * Holds a DynamicBaseURLlist that may be null, so readers must handle absence.
 */
package com.lanletix.android.inboxdollars.networking.events

import com.lanletix.android.inboxdollars.networking.teltelin.models.DynamicBaseURLlist

data class DynamicBaseURLsEvent(
    val dynamicBaseURLlist: DynamicBaseURLlist?
)
