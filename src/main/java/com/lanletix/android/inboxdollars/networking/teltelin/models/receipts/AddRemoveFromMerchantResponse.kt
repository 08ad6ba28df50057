/*
 * Declares no fields of its own, so it parses only what GeneralResponse holds.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models.receipts

import com.lanletix.android.inboxdollars.networking.teltelin.models.GeneralResponse

class AddRemoveFromMerchantResponse : GeneralResponse()
