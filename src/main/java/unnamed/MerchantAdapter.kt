/*
 * Shows merchants in a list that can collapse to its first COLLAPSED_SIZE entries, the last of
 * which becomes a "+N" tile that expands the list when tapped. allMerchants keeps the full list
 * and collapsed keeps the mode. submitMerchants sets both, and bind reads them, so a row's look
 * depends on adapter state as well as on its Merchant.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.Merchant

class MerchantAdapter(
    private val onItemClicked: (Merchant) -> Unit,
    private val onExpand: () -> Unit,
) :
    ListAdapter<Merchant, MerchantAdapter.MerchantViewHolder>(DIFF_CALLBACK) {

    private var collapsed = true
    private var allMerchants: List<Merchant> = mutableListOf()

    override fun onBindViewHolder(holder: MerchantViewHolder, position: Int) {
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MerchantViewHolder {
        val binding = ItemRetailersBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MerchantViewHolder(binding)
    }

    fun showCollapsed() {
        collapsed = true
        // Needs at least COLLAPSED_SIZE merchants, or subList throws. The diff sees the eighth
        // item as unchanged, so notifyItemChanged forces it to rebind as the "+N" tile, or back to
        // a plain row in showExpanded.
        submitList(allMerchants.subList(0, COLLAPSED_SIZE))
        notifyItemChanged(COLLAPSED_SIZE - 1)
    }

    fun showExpanded() {
        collapsed = false
        submitList(allMerchants)
        notifyItemChanged(COLLAPSED_SIZE - 1)
    }

    fun submitMerchants(list: List<Merchant>, collapsed: Boolean = true) {
        allMerchants = list.toMutableList()

        // Eight or more merchants pass this test. With seven or fewer there is nothing to hide, so
        // the whole list shows and collapsed is forced false.
        if (list.size > COLLAPSED_SIZE - 1) {
            this.collapsed = collapsed
            if (collapsed) {
                showCollapsed()
            } else {
                showExpanded()
            }
        } else {
            this.collapsed = false
            submitList(list)
        }
    }

    inner class MerchantViewHolder(val binding: ItemRetailersBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(merchant: Merchant) {
            binding.apply {
                // indexOf matches by equality in the full list, so two equal merchants both get
                // the first one's index.
                val index = allMerchants.indexOf(merchant)
                val isLast = index == COLLAPSED_SIZE - 1
                val collapseClick = collapsed && isLast

                // for last item if we are in collapsed state
                if (collapseClick) {
                    remainingCount.show()
                    imageLogo.hideView()
                    storeName.hideView()

                    // With 12 merchants, positions 0 to 6 show logos and position 7 reads "+5",
                    // counting merchants 7 to 11.
                    remainingCount.text = "+${allMerchants.size - (COLLAPSED_SIZE - 1)}"

                    retailerCard.setOnClickListener {
                        // Expands before notifying the caller, so onExpand runs after the full
                        // list has been submitted.
                        showExpanded()
                        onExpand()
                    }

                } else {
                    remainingCount.hideView()
                    imageLogo.show()
                    imageLogo.loadImageOrRun(
                        merchant.logoUrl,
                        onError = {
                            imageLogo.hideView()
                            storeName.show()
                            storeName.text = merchant.merchantName
                        }
                    )
                    retailerCard.setOnClickListener { onItemClicked(merchant) }
                }
            }
        }
    }

    companion object {
        const val COLLAPSED_SIZE = 8

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Merchant>() {
            // Rows are matched by merchantID, then compared by equality to decide whether to
            // rebind.
            override fun areItemsTheSame(oldItem: Merchant, newItem: Merchant)=
                oldItem.merchantID == newItem.merchantID

            override fun areContentsTheSame(oldItem: Merchant, newItem: Merchant)=
                oldItem == newItem

        }
    }
}
