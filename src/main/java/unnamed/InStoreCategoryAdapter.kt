/*
 * Shows in-store categories as clickable rows that display each category's name. The list adapter
 * diffs each submitted list with the companion's callback, and each row passes its bound item to
 * the click lambda given to the constructor.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreCategory

class InStoreCategoryAdapter(
    private val onItemClicked: (InStoreCategory) -> Unit
) : ListAdapter<InStoreCategory, InStoreCategoryAdapter.InStoreCategoryViewHolder>(diffCallback) {

    inner class InStoreCategoryViewHolder(private val binding: ItemCategoryHomeReceiptsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: InStoreCategory) {
            // The listener is set again on every bind, so a recycled row reports the item it now
            // shows and not an earlier one.
            binding.rootLayout.setOnClickListener { onItemClicked(item) }
            binding.receiptsTitleText.text = item.name
        }
    }

    companion object DiffCallback {
        private val diffCallback = object : DiffUtil.ItemCallback<InStoreCategory>() {

            // Rows count as the same item when their ids match, even if other fields differ.
            override fun areItemsTheSame(oldItem: InStoreCategory, newItem: InStoreCategory): Boolean =
                oldItem.id == newItem.id

            // Compared with equals, so a change under the same id rebinds that row in place.
            override fun areContentsTheSame(oldItem: InStoreCategory, newItem: InStoreCategory): Boolean =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InStoreCategoryViewHolder {
        val binding = ItemCategoryHomeReceiptsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return InStoreCategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InStoreCategoryViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            holder.bind(item)
        }
    }
}
