/*
 * Groups in-store offer lists and categories; popular must be supplied, while new, categories and
 * all default to null.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreCategory
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreOffer

data class TabsModel(
    val popular: List<InStoreOffer>,
    val new: List<InStoreOffer>? = null,
    val categories: List<InStoreCategory>? = null,
    val all: List<InStoreOffer>? = null,
)
