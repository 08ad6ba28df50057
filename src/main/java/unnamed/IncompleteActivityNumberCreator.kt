/*
 * Supplies list rows for activities that are not yet complete, inside a SelectionAdapter that
 * chooses a delegate per position. isForViewType claims such rows, onCreateViewHolder inflates the
 * data-bound layout, and onBindViewHolder hands the item, its position and the current dailyList
 * to the holder. The holder shows the 1-based row number and, when that number matches one of the
 * daily list's thresholds, a bonus line. dailyList is mutable and is read at bind time, so a new
 * value only affects rows bound afterwards.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.networking.teltelin.models.Activity
import com.lanletix.android.inboxdollars.networking.teltelin.models.DailyList

class IncompleteActivityNumberCreator(var dailyList: DailyList? = null) :
    ItemViewDelegate<Activity> {

    override fun getViewType(): Int = VIEW_TYPE

    override fun getItemClass(): Class<Activity> = Activity::class.java

    /**
     * A null adapter or a null item at this position makes this delegate decline the row.
     */
    override fun isForViewType(adapter: SelectionAdapter<Activity>?, position: Int): Boolean {
        val item = adapter?.getItem(position)
        return item != null && !item.complete
    }

    override fun onCreateViewHolder(
        adapter: SelectionAdapter<Activity>?,
        parent: ViewGroup?
    ): ClickableViewHolder {

        // Passing false leaves attaching the view to the adapter's container, while parent still
        // supplies layout parameters.
        val binding: ListItemActivityNumberIncompleteBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent?.context),
            R.layout.list_item_activity_number_incomplete,
            parent, false
        )

        return IncompleteActivityViewHolder(binding)
    }

    override fun onBindViewHolder(
        adapter: SelectionAdapter<Activity>?,
        holder: ClickableViewHolder?,
        position: Int
    ) {
        // The cast assumes the holder came from this delegate's onCreateViewHolder and throws
        // ClassCastException otherwise.
        val viewHolder = holder as IncompleteActivityViewHolder
        viewHolder.bind(adapter?.getItem(position), position, dailyList)

    }

    companion object {
        /**
         * Taken once from the shared counter when the companion initializes, so every instance
         * reports the same id, distinct from others drawn from that counter.
         */
        val VIEW_TYPE : Int = IdGenerator.counter.getAndIncrement()

        class IncompleteActivityViewHolder(val binding: ListItemActivityNumberIncompleteBinding) :
            ClickableViewHolder(binding.root) {

            fun bind(activity: Activity?, position: Int, dailyList: DailyList?) {

                // Position 0 displays "1", position 2 displays "3".
                binding.labelText.text = "${position + 1}"
                val number = position + 1

                // The first threshold wins. If both requirements equal this row's number, only
                // ptsAward is shown. For example, with 3 required, the third row shows the
                // bonus.
                if (dailyList != null && dailyList.activitiesRequired == number) {
                    binding.numberText.visibility = View.VISIBLE
                    binding.numberText.text = binding.root.context.getString(R.string.text_activity_bonus, dailyList.ptsAward.formatCurrency()).fromHtml()
                } else if (dailyList != null && dailyList.activitiesRequiredForComplete == number) {
                    binding.numberText.visibility = View.VISIBLE
                    // Shows the award for finishing the full set, reached only when the first
                    // threshold did not match.
                    binding.numberText.text = binding.root.context.getString(R.string.text_activity_bonus, dailyList.ptsAwardForComplete.formatCurrency()).fromHtml()
                } else {
                    // Hiding the line also clears a bonus left over from a previously bound row
                    // when the holder is reused.
                    binding.numberText.visibility = View.GONE
                }
            }
        }
    }

}
