/*
 * Shows a list of InStoreOffer rows through a ListAdapter. Submitted lists are diffed with
 * offerDiffCallback, which matches rows by offerID and compares contents by equality. Each holder
 * fills in the image, the description and the formatted award. When the adapter is built with
 * withRequestReview, every row instead shows an attention icon and a manual review button that
 * passes the offer and the button to requestReview.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreOffer

class InStoreOfferAdapter3(
    private val withRequestReview: Boolean = false,
    val requestReview: ((InStoreOffer, TextView) -> Unit)? = null
) :
    ListAdapter<InStoreOffer, InStoreOfferAdapter3.InStoreOfferAdapterViewHolder>(offerDiffCallback) {
    override fun onBindViewHolder(holder: InStoreOfferAdapterViewHolder, position: Int) {
        getItem(position)?.apply {
            holder.bind(this)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): InStoreOfferAdapterViewHolder {
        return InStoreOfferAdapterViewHolder(
            ItemReceiptResultBinding.inflate(
                LayoutInflater.from(parent.context), parent,
                false
            )
        )
    }

    /**
     * The holder is an inner class so bind can read the adapter's withRequestReview flag and
     * requestReview callback.
     */
    inner class InStoreOfferAdapterViewHolder(private val binding: ItemReceiptResultBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(item: InStoreOffer) {

            binding.offerImage.loadImage(item.imageUrl)
            binding.descriptionText.text = item.line1
            binding.titleText.text = item.getFormattedAward()

            if (withRequestReview) {
                // The award text set just above is cleared so that only the start-side icon
                // remains in the title.
                binding.titleText.text = ""
                binding.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.attention_small_icon,
                    0,
                    0,
                    0
                )
                binding.manualReviewBtn.hideView()
                // The listener captures this bind's item, so a recycled row reports the offer it
                // currently shows. If requestReview is null, the click does nothing.
                binding.manualReviewBtn.setOnClickListener {
                    requestReview?.invoke(item, binding.manualReviewBtn)
                }
            }

            // Set last in bind, so this visibility overrides any earlier change. When
            // withRequestReview is false the button is GONE.
            binding.manualReviewBtn.isVisible = withRequestReview
        }
    }

    companion object {
        private val offerDiffCallback = object : DiffUtil.ItemCallback<InStoreOffer>() {
            override fun areItemsTheSame(
                oldItem: InStoreOffer,
                newItem: InStoreOffer
            ): Boolean {
                // Matching on offerID makes an offer whose other fields changed count as an update
                // to the same row, not as a removal followed by an insert.
                return oldItem.offerID == newItem.offerID
            }

            override fun areContentsTheSame(
                oldItem: InStoreOffer,
                newItem: InStoreOffer
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
