package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.lanletix.android.inboxdollars.models.ListItem
import com.lanletix.android.inboxdollars.models.Section
import com.lanletix.android.inboxdollars.networking.teltelin.models.Merchant

/**
 * The shop list adapter: section headers (first letter) and merchant rows with a favorite toggle.
 * Callers hand it whole lists with setItems; the differ updates only the rows that changed, so a
 * favorite flip redraws just that merchant.
 */
class MerchantAdapterDelegate(
    itemSelectedListener: (Merchant) -> Unit,
    favoriteToggleListener: (Merchant, Int) -> Unit
) : AsyncListDifferDelegationAdapter<ListItem>(
    DIFF_CALLBACK,
    createSectionDelegate(),
    createShopDelegate(itemSelectedListener, favoriteToggleListener)
) {

    companion object {
        /** Merchants are the same row by id, sections by title; contents use full equality. */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ListItem>() {
            override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = when {
                oldItem is Merchant && newItem is Merchant -> oldItem.merchantId == newItem.merchantId
                oldItem is Section && newItem is Section -> oldItem.title == newItem.title
                else -> false
            }

            @android.annotation.SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
                oldItem == newItem
        }
    }
}
