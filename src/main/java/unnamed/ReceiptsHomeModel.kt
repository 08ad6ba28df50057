/*
 * Holds the four optional lists that make up the receipts home screen: banners, merchants,
 * in-store offers and categories.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreCategory
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreOffer
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.Merchant
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.ReceiptsBanner

/**
 * Each field is nullable and var, so one list can be absent or replaced without affecting the
 * others.
 */
data class ReceiptsHomeModel(
    var banners: List<ReceiptsBanner>?,
    var merchants: List<Merchant>?,
    var offers: List<InStoreOffer>?,
    var categories: List<InStoreCategory>?
)
