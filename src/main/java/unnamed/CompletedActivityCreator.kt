/*
 * Supplies the list-row delegate for activities whose complete flag is true. The adapter calls
 * isForViewType to choose it, onCreateViewHolder to inflate the completed-row layout into a
 * CompletedActivityViewHolder, and onBindViewHolder to pass the item at a position to that holder.
 * The holder renders a formatted string resource as HTML in the title and shows the activity label
 * in the subtitle. Tapping the title opens a web-view fragment for the activity's link. VIEW_TYPE
 * is taken once from IdGenerator.counter with getAndIncrement, when the companion first loads.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.networking.teltelin.models.Activity
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment

class CompletedActivityCreator: ItemViewDelegate<Activity> {
    override fun getViewType(): Int = VIEW_TYPE

    override fun getItemClass(): Class<Activity> = Activity::class.java

    /**
     * Matches only when complete is exactly true; a null adapter, null item, or false or null
     * flag all fall through to other delegates.
     */
    override fun isForViewType(adapter: SelectionAdapter<Activity>?, position: Int) = adapter?.getItem(position)?.complete == true

    override fun onCreateViewHolder(adapter: SelectionAdapter<Activity>?, parent: ViewGroup?): ClickableViewHolder {
        val binding: ListItemActivityCompleteBinding
        val inflater = LayoutInflater.from(parent?.context)
        // Passing false inflates the row without attaching it to parent; parent only supplies
        // layout params, and the list attaches the row later.
        binding = DataBindingUtil.inflate(inflater, R.layout.list_item_activity_complete, parent, false)
        return CompletedActivityViewHolder(binding)
    }

    /**
     * The cast requires a holder made by onCreateViewHolder; any other holder type fails here.
     */
    override fun onBindViewHolder(adapter: SelectionAdapter<Activity>?, holder: ClickableViewHolder?, position: Int) {
        (holder as CompletedActivityViewHolder).bind(adapter?.getItem(position))
    }

    companion object {
        @JvmField
        val VIEW_TYPE = IdGenerator.counter.getAndIncrement()

        class CompletedActivityViewHolder(val binding: ListItemActivityCompleteBinding): ClickableViewHolder(binding.root) {
            fun bind(activity: Activity?) {
                val completedString = binding.titleText.context.getString(R.string.completed_link, activity?.btnLabelComplete)
                binding.titleText.setText(completedString.fromHtml())
                // The listener captures the activity bound now, so a row bound with a null
                // activity ignores taps.
                binding.titleText.setOnClickListener {
                    if (activity != null) {
                        val bundle = Bundle()
                        // The two values are handed to WebViewFragment as its argument bundle.
                        bundle.putString("url", RemoteConfig.getInstance().buildUrl(activity.link, true))
                        bundle.putBoolean("EXTRA_REQUIRES_SESSION", true)
                        BusProvider.getInstance().showFragment(WebViewFragment.newInstance(bundle), false, true, true)
                    }
                }
                // A null activity or label leaves the subtitle empty.
                binding.subtitleText.setText(activity?.label)
            }
        }
    }
}
