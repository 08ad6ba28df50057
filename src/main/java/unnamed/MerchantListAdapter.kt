/*
 * Shows merchants as feature-store cards in a RecyclerView and diffs list updates with a shared
 * MerchantDiffCallback. Each bind shows the logo and hides the name. The block passed to
 * loadImageOrRun hides the logo and shows the merchant name instead. Card clicks go to the
 * constructor's callback.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.Merchant

class MerchantListAdapter(private val onItemClicked: (Merchant) -> Unit) :
    ListAdapter<Merchant, MerchantListAdapter.MerchantViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: MerchantViewHolder, position: Int) {
        getItem(position)?.run(holder::bind)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MerchantViewHolder =
        MerchantViewHolder(
            ItemFeatureStoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    inner class MerchantViewHolder(val binder: ItemFeatureStoreBinding) :
        RecyclerView.ViewHolder(binder.root) {

        fun bind(item: Merchant) {
            // Both views are reset first, because a recycled holder may still show the fallback
            // state of an earlier item.
            binder.storeName.hideView()
            binder.imageLogo.show()
            binder.imageLogo.loadImageOrRun(item.logoUrl) {
                binder.imageLogo.hideView()
                binder.storeName.show()
                binder.storeName.text = item.merchantName
            }

            binder.featureCard.setOnClickListener {
                onItemClicked(item)
            }
        }
    }

    companion object {
        val diffCallback = MerchantDiffCallback()
    }
}
