/*
 * Shows a list of Offer values as tappable cards in a RecyclerView and reports the tapped offer to
 * onItemSelected. onCreateViewHolder inflates each card through data binding and gives the holder
 * a lambda that forwards to the adapter's callback. onBindViewHolder looks up items by position,
 * and the holder fills the text, image and click listener. items is a plain var with no setter
 * logic, so assigning a new list does not by itself refresh the view.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.networking.teltelin.models.Offer

class OffersAdapter(
    val context: Context,
    var items: List<Offer> = mutableListOf(),
    val onItemSelected: (Offer) -> Unit
) : RecyclerView.Adapter<OffersAdapter.OfferViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        val binding = DataBindingUtil.inflate<ListItemDiscoverOfferBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_item_discover_offer,
            parent, false
        )

        return OfferViewHolder(binding) { onItemSelected(it) }
    }

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    /**
     * Declared inner so bind can reach the adapter's context to resolve string resources.
     */
    inner class OfferViewHolder(
        val binding: ListItemDiscoverOfferBinding,
        val onItemSelected: (Offer) -> Unit,
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(offer: Offer) {
            // The listener is set again on every bind because holders are reused, so a tap always
            // reports the offer bound at that moment.
            binding.cardView.setOnClickListener { onOfferClick(offer) }
            binding.subtitleText.text = offer.name
            // payout is read as hundredths, so "250" becomes 2.5 and shows as "2.5"; a null or
            // empty payout shows "0" instead.
            if (offer.payout.orEmpty().isNotEmpty()) {
                binding.titleText.text = context.getString(
                    R.string.btn_earn_up_to,
                    String.format("%.1f", offer.payout?.toFloat()?.div(100))
                )
            } else binding.titleText.text =
                context.getString(R.string.btn_earn_up_to, "0")

            binding.offerImage.loadImage(offer.imageUrl)
        }

        private fun onOfferClick(offer: Offer) {
            onItemSelected(offer)
        }
    }
}
