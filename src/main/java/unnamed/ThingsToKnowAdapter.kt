/*
 * Shows strings as a numbered RecyclerView list, inflating each row with data binding and writing
 * its number and text. The items property is public and mutable; assigning it does not notify the
 * adapter, so callers must request a refresh themselves.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lanletix.android.inboxdollars.R

class ThingsToKnowAdapter(
    val context: Context,
    var items: List<String> = arrayListOf()
) : RecyclerView.Adapter<ThingsToKnowAdapter.ThingViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThingViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        val binding: ThingsToKnowItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.list_item_things_to_know,
            parent,
            false
        )
        return ThingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ThingViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class ThingViewHolder(val binding: ThingsToKnowItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(thingToKnow: String) {
            binding.apply {
                // Numbers start at 1: position 0 shows 1 and position 2 shows 3, taken from the
                // holder's position rather than the string.
                firstText.text = (absoluteAdapterPosition + 1).toString()
                secondText.text = thingToKnow
            }
        }
    }

}
