/*
 * Shows InStoreOffer items in a RecyclerView, one card per offer. ListAdapter takes each submitted
 * list and uses diffCallback to decide which rows to rebind, and every bound row goes through
 * OfferViewHolder.bind, which sets all views from that one offer. Taps on the card and on the
 * add-to-list checkbox are handed back through the two constructor callbacks; the adapter keeps no
 * other state. Because holders are reused, bind sets the visibility and checked state of every
 * view on each call instead of relying on values left from an earlier row.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreOffer

/**
 * diffCallback lives in the companion object because it is passed to the superclass constructor
 * before any instance exists.
 */
class InStoreOfferAdapter2(
    private val onItemClicked: (InStoreOffer) -> Unit,
    private val onAddToList: (InStoreOffer) -> Unit
) : ListAdapter<InStoreOffer, InStoreOfferAdapter2.OfferViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        // The false argument leaves the row unattached, since RecyclerView attaches it to the
        // parent itself.
        val binding =
            ItemOfferReceiptHomeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OfferViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        val offer = getItem(position)
        // A null entry in the submitted list skips bind, so that row keeps whatever it showed
        // before.
        if (offer != null) {
            holder.bind(offer)
        }
    }

    inner class OfferViewHolder(private val binding: ItemOfferReceiptHomeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(offer: InStoreOffer) {
            // The listener is replaced on every bind so a tap reports this offer and not one from
            // an earlier use of the recycled holder.
            binding.cvItem.setOnClickListener {
                onItemClicked(offer)
            }

            if (offer.featured) {
                binding.imageFeature.show()
            } else {
                binding.imageFeature.makeInvisible()
            }

            binding.tvPriceLine4.text =
                binding.tvPriceLine4.context.getString(R.string.get) + " " + offer.line4

            // The label text is built first, then the label is hidden when line4 is null or empty,
            // so only visibility keeps it off screen.
            if (offer.line4.isNullOrEmpty()) {
                binding.tvPriceLine4.makeInvisible()
            } else {
                binding.tvPriceLine4.show()
            }

            binding.offerImage.loadImage(offer.rectangleImageUrl)

            // Both name labels start hidden, and each is shown only from inside the lambda given
            // to loadImageOrRun for that merchant.
            if (!offer.restrictToMerchants.isNullOrEmpty()) {
                binding.merchant2Name.makeInvisible()
                binding.merchant1Name.makeInvisible()
                // A size of 1 shows one logo card, 2 shows two, and any larger size shows two plus
                // a count card; an empty list never reaches here because of the check above.
                when (offer.restrictToMerchants!!.size) {
                    1 -> {
                        binding.cardMerchant1.show()
                        binding.cardMerchant2.makeInvisible()
                        binding.cardMerchantCount.makeInvisible()

                        binding.merchant1.loadImageOrRun(offer.restrictToMerchants!![0].logoUrl) {
                            binding.merchant1Name.text =
                                offer.restrictToMerchants!![0].merchantName
                            binding.merchant1Name.show()
                        }
                    }

                    2 -> {
                        binding.cardMerchant1.show()
                        binding.cardMerchant2.show()
                        binding.cardMerchantCount.makeInvisible()

                        binding.merchant1.loadImageOrRun(offer.restrictToMerchants!![0].logoUrl) {
                            binding.merchant1Name.text =
                                offer.restrictToMerchants!![0].merchantName
                            binding.merchant1Name.show()
                        }

                        binding.merchant2.loadImageOrRun(offer.restrictToMerchants!![1].logoUrl) {
                            binding.merchant2Name.text =
                                offer.restrictToMerchants!![1].merchantName
                            binding.merchant2Name.show()
                        }
                    }

                    else -> {
                        binding.cardMerchant1.show()
                        binding.cardMerchant2.show()
                        binding.cardMerchantCount.show()

                        binding.merchant1.loadImageOrRun(offer.restrictToMerchants!![0].logoUrl) {
                            binding.merchant1Name.text =
                                offer.restrictToMerchants!![0].merchantName
                            binding.merchant1Name.show()
                        }

                        binding.merchant2.loadImageOrRun(offer.restrictToMerchants!![1].logoUrl) {
                            binding.merchant2Name.text =
                                offer.restrictToMerchants!![1].merchantName
                            binding.merchant2Name.show()
                        }

                        // Counts the merchants beyond the two shown, e.g. five merchants give
                        // "+3".
                        binding.merchantCountRemaining.text = "+" + (offer.restrictToMerchants!!.size - 2)
                    }
                }
            } else {
                binding.cardMerchant1.makeInvisible()
                binding.cardMerchant2.makeInvisible()
                binding.cardMerchantCount.makeInvisible()
            }

            // Check box logic.
            binding.cbAddToList.enableView()

            // The box was re-enabled just above because a reused holder may still have it
            // disabled; an offer already added shows checked and locked.
            if (offer.addedToList) {
                binding.cbAddToList.isChecked = true
                binding.cbAddToList.disableView()
            } else {
                binding.cbAddToList.isChecked = false
            }

            // Only a click that leaves the box checked calls onAddToList, and the box then locks,
            // so a row reports the add once per bind.
            binding.cbAddToList.setOnClickListener {
                if (binding.cbAddToList.isChecked) {
                    onAddToList(offer)
                    binding.cbAddToList.disableView()
                }
            }

            binding.title.text = offer.line1

            val pre = binding.expDate.context.getString(R.string.exp)
            val expiresText = formatExpiration(
                expTxt = pre,
                expDate = offer.expirationDate
            )

            binding.expDate.apply {
                // A single line with uniform autosize lets the expiry text shrink from 11sp to 5sp
                // in 1sp steps to fit; below API 26 (O) the size stays fixed.
                maxLines = 1
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    setAutoSizeTextTypeUniformWithConfiguration(
                        5,
                        11,
                        1,
                        TypedValue.COMPLEX_UNIT_SP
                    )
                }
                gravity = Gravity.CENTER
                text = expiresText
            }

            // The label appears only for quantities above 1, e.g. 3 gives the must_by string
            // followed by " 3".
            if (offer.purchaseQuantity > 1) {
                binding.tvMustBy.show()
                binding.tvMustBy.text =
                    binding.tvMustBy.context.getString(R.string.must_by) + " " + offer.purchaseQuantity
            } else {
                binding.tvMustBy.makeInvisible()
            }
        }
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<InStoreOffer>() {
            override fun areItemsTheSame(oldItem: InStoreOffer, newItem: InStoreOffer): Boolean {
                // Rows match by offerID alone, so an offer whose other fields change is treated as
                // the same row and updated in place.
                return oldItem.offerID == newItem.offerID
            }

            override fun areContentsTheSame(oldItem: InStoreOffer, newItem: InStoreOffer): Boolean {
                // Contents count as unchanged only when equals holds and addedToList also matches,
                // so a change in the added flag rebinds the row.
                return oldItem == newItem && oldItem.addedToList == newItem.addedToList
            }
        }
    }
}
