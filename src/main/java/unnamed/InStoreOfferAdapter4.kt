/*
 * Shows in-store offers in a RecyclerView list, diffing updates by offer ID and binding each row's
 * image, text lines, featured star and add-to-list checkbox. Row clicks go to `onItemClicked`.
 * Checking the box calls `onAddToList` and then locks the box, and `bind` locks it again whenever
 * the offer reports `addedToList`. Because holders are recycled, `bind` sets every view's state on
 * each call.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreOffer

class InStoreOfferAdapter4(
    private val onItemClicked: (offer: InStoreOffer) -> Unit,
    private val onAddToList: (offer: InStoreOffer) -> Unit,
    private val withFeatureStar: Boolean = true
) : ListAdapter<InStoreOffer, InStoreOfferAdapter4.OfferViewHolder>(
    diffCallback
) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<InStoreOffer>() {
            override fun areItemsTheSame(oldItem: InStoreOffer, newItem: InStoreOffer): Boolean {
                // Rows with the same `offerID` count as one item, so updates change it in place.
                return oldItem.offerID == newItem.offerID
            }

            // Skipping a rebind needs both equality and a matching `addedToList` flag.
            override fun areContentsTheSame(oldItem: InStoreOffer, newItem: InStoreOffer): Boolean {
                return oldItem == newItem
                        && oldItem.addedToList == newItem.addedToList
            }
        }
    }

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        val binding = ItemOfferShoppersAlsoLikeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OfferViewHolder(binding)
    }

    inner class OfferViewHolder(private val binding: ItemOfferShoppersAlsoLikeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun handleItemClick(offer: InStoreOffer) {
            onItemClicked(offer)
        }

        @SuppressLint("SetTextI18n")
        fun bind(item: InStoreOffer) {
            with(binding) {
                itemRoot.setOnClickListener { handleItemClick(item) }
                with(imageFeature) {
                    if (item.featured && withFeatureStar) show()
                    else makeInvisible()
                }
                with(tvPriceLine4) {
                    text = "${context.getString(R.string.get)} ${item.line4}"
                    // With no `line4`, the prefix text is still set, but the view becomes
                    // invisible.
                    if (item.line4.isNullOrEmpty()) makeInvisible() else show()
                }
                offerImage.loadImage(item.rectangleImageUrl)
                cbAddToList.setOnClickListener { handleAddToListClick(this, item) }
                // Added offers show a checked, disabled box so they can't be added again.
                // Otherwise the box is reset for recycled rows.
                if (item.addedToList) {
                    cbAddToList.isChecked = true
                    cbAddToList.disableView()
                } else {
                    cbAddToList.isChecked = false
                    cbAddToList.enableView()
                }
                titleLine1.text = item.line1
                if (item.line1.isNullOrEmpty()) titleLine1.hideView() else titleLine1.show()
                with(expDate) { text = formatExpiration(context.getString(R.string.exp), item.expirationDate) }
                with(tvMustBy) {
                    // For example, a quantity of 3 shows the `must_by` string followed by 3, while
                    // 1 hides the view.
                    if (item.purchaseQuantity > 1) {
                        show()
                        text = "${context.getString(R.string.must_by)} ${item.purchaseQuantity}"
                    } else makeInvisible()
                }
            }
        }

        private fun handleAddToListClick(
            itemBinding: ItemOfferShoppersAlsoLikeBinding,
            offer: InStoreOffer
        ) {
            // The click has already toggled the box, so only checking reports the add, then locks
            // it.
            if (itemBinding.cbAddToList.isChecked) {
                onAddToList(offer)
                itemBinding.cbAddToList.disableView()
            }
        }
    }
}
