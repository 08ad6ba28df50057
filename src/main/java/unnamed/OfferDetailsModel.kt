/*
 * Pairs offer details data, which may be null, with a list of recommended in-store offers.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.teltelin.models.offers.OfferDetailsResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreOffer

data class OfferDetailsModel(
    val details: OfferDetailsResponse.Data?,
    val recommendedOffers: List<InStoreOffer>
)
