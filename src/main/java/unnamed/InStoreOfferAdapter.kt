/*
 * Shows in-store offers in a RecyclerView and lets the user tick up to maxToSelect of them,
 * holding the picks in the selectedOffers LiveData. Each bind wires the card and checkbox clicks
 * to add the offer to that list or remove it. When the count reaches the limit, or drops back to
 * one below it, rows not picked are rebound so that their checkboxes are disabled or enabled
 * again.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreOffer

class RedeemAdapter(
    private val maxToSelect: Int
) : ListAdapter<InStoreOffer, RedeemAdapter.OfferViewHolder>(diffCallback) {
    companion object {
        /**
         * Rows are matched by offerID and compared with equals, so a changed offer with the same
         * ID is rebound in place.
         */
        val diffCallback: DiffUtil.ItemCallback<InStoreOffer> = object : DiffUtil.ItemCallback<InStoreOffer>() {
            override fun areItemsTheSame(oldItem: InStoreOffer, newItem: InStoreOffer): Boolean {
                return oldItem.offerID == newItem.offerID
            }

            override fun areContentsTheSame(oldItem: InStoreOffer, newItem: InStoreOffer): Boolean {
                return oldItem == newItem
            }
        }
    }

    val selectedOffers = MutableLiveData<MutableList<InStoreOffer>>(arrayListOf())

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        getItem(position)?.run {
            holder.bind(this)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        return OfferViewHolder(ItemRedeemOfferBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class OfferViewHolder(private val binding: ItemRedeemOfferBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(offer: InStoreOffer) {
            binding.apply {
                mCardRoot.setOnClickListener {
                    checkBox.performClick()
                }
                val uri = offer.rectangleImageUrl
                imageView.loadImage(uri)
                subtitleText.text = offer.line1
                if (!offer.line4.isNullOrEmpty()) {
                    titleText.show()
                    titleText.text = titleText.context.getString(R.string.get) + " " + offer.line4
                } else {
                    titleText.makeInvisible()
                }
                checkBox.isChecked = selectedOffers.value?.contains(offer) ?: false
                // Ticking is allowed only while fewer than maxToSelect offers are picked; with a
                // limit of 3 and 3 picked, a row bound now gets a disabled box.
                checkBox.isEnabled = (selectedOffers.value?.size ?: 0) < maxToSelect
                checkBox.setOnClickListener {
                    // The checkbox has already toggled itself when this runs; at the limit the new
                    // tick is undone, so control takes the remove branch instead of adding.
                    if ((selectedOffers.value?.size ?: 0) >= maxToSelect) {
                        checkBox.isChecked = false
                    }
                    if (checkBox.isChecked) {
                        selectedOffers.value = (selectedOffers.value ?: arrayListOf()).apply {
                            add(offer)
                        }
                        // Only reaching exactly the limit, such as picking the 3rd of 3, rebinds
                        // the unpicked rows to disable them.
                        if ((selectedOffers.value?.size ?: 0) == maxToSelect) {
                            refreshItems()
                        }
                    } else {
                        selectedOffers.value = (selectedOffers.value ?: arrayListOf()).apply {
                            remove(offer)
                        }
                        // Dropping from the limit to one below it, such as 3 to 2, re-enables the
                        // unpicked rows.
                        if ((selectedOffers.value?.size ?: 0) == maxToSelect - 1) {
                            refreshItems()
                        }
                    }
                }
            }
        }

        /**
         * Rebinds only rows whose offer is not in the selection, found through contains and
         * therefore InStoreOffer equality.
         */
        fun refreshItems() {
            for (position in 0 until itemCount) {
                if (!(selectedOffers.value?.contains(getItem(position)) ?: false)) {
                    notifyItemChanged(position)
                }
            }
        }
    }
}
