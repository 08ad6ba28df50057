/*
 * Supplies the row view for an Activity whose complete flag is true, inside a delegate-driven
 * adapter. The adapter calls isForViewType to pick this delegate, onCreateViewHolder to inflate
 * the data-bound row, and onBindViewHolder to pass the item, its position and the current
 * dailyList to the holder. dailyList is mutable shared state, so a new value only shows in rows
 * bound after it is set.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.networking.teltelin.models.Activity
import com.lanletix.android.inboxdollars.networking.teltelin.models.DailyList

class ActivityNumberCompleteDelegate(
    var dailyList: DailyList? = null
) : ItemViewDelegate<Activity> {

    companion object {
        /**
         * Drawn once from the shared counter when the companion initialises, so every instance of
         * this delegate reports the same id and it differs from ids drawn by other users of the
         * counter.
         */
        private val viewTypeId = IdGenerator.counter.getAndIncrement()

        class ActivityNumberViewHolder(
            private val binding: ActivityNumberCompleteBinding
        ) : ClickableViewHolder(binding.root) {

            // Shows the bonus label on the row whose number matches a required activity count
            fun bind(item: Activity?, position: Int, list: DailyList?) = with(binding) {

                // Position is zero-based: with activitiesRequiredForComplete = 3, the row at
                // position 2 gets the ptsAwardForComplete label. This branch is checked first, so
                // if both required counts are equal, the complete award is the one shown.
                if (list != null && list.activitiesRequiredForComplete == position + 1) {
                    label.visibility = View.VISIBLE
                    label.text =
                        itemView.context.getString(
                            R.string.text_activity_bonus,
                            list.ptsAwardForComplete.formatCurrency()
                        )
                            .fromHtml()
                } else if (list != null && list.activitiesRequired == position + 1) {
                    label.visibility = View.VISIBLE
                    label.text =
                        itemView.context.getString(
                            R.string.text_activity_bonus,
                            list.ptsAward.formatCurrency()
                        )
                            .fromHtml()
                } else {
                    // Rows are recycled, so the label must be hidden explicitly or a label from a
                    // previously bound row would stay visible.
                    label.visibility = View.GONE
                }
            }
        }
    }

    override fun getViewType(): Int {
        return viewTypeId
    }

    override fun onCreateViewHolder(
        adapter: SelectionAdapter<Activity>?,
        parent: ViewGroup?
    ): ClickableViewHolder {
        return ActivityNumberViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(
                    parent?.context
                ),
                R.layout.list_item_activity_number_complete,
                parent,
                false
            )
        )
    }

    override fun getItemClass(): Class<Activity> {
        return Activity::class.java
    }

    /**
     * The cast holds only for holders made by this delegate's onCreateViewHolder, and the item
     * passed on is null when the adapter is null.
     */
    override fun onBindViewHolder(
        adapter: SelectionAdapter<Activity>?,
        holder: ClickableViewHolder?,
        position: Int
    ) {
        (holder as ActivityNumberViewHolder).bind(
            adapter?.getItem(
                position
            ), position, dailyList
        )
    }

    override fun isForViewType(
        adapter: SelectionAdapter<Activity>?,
        position: Int
    ): Boolean {
        val item = adapter?.getItem(position)
        // Only non-null items with complete set use this delegate.
        return item != null && item.complete
    }

}
