/*
 * Renders list rows for activities that are not yet complete, as a delegate that the adapter
 * consults for each position through isForViewType. Rows are inflated from the incomplete-activity
 * layout, and a tap on a row toggles its description and action button. Pressing the action button
 * first records the activity if it is flagged to do so, then opens the activity's link in a web
 * view fragment that needs a session.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.networking.teltelin.models.Activity
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment

class IncompleteActivityDelegate : ItemViewDelegate<Activity> {

    override fun getViewType(): Int = sViewType

    override fun getItemClass(): Class<Activity> {
        return Activity::class.java;
    }

    override fun isForViewType(adapter: SelectionAdapter<Activity>?, position: Int): Boolean {
        // A null adapter or a missing item gives false, so this delegate claims only real
        // activities whose complete flag is false.
        val task = adapter?.getItem(position)
        return task != null && !task.complete
    }

    override fun onCreateViewHolder(
        adapter: SelectionAdapter<Activity>?,
        parent: ViewGroup?
    ): IncompleteActivityViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        val itemAD = DataBindingUtil.inflate<BaseItemBinding>(
            inflater,
            R.layout.list_item_activity_incomplete,
            parent,
            false
        )
        return IncompleteActivityViewHolder(itemAD)
    }

    override fun onBindViewHolder(
        adapter: SelectionAdapter<Activity>?,
        holder: ClickableViewHolder?,
        position: Int
    ) {
        // Assumes the holder was created by onCreateViewHolder above; a holder of any other type
        // throws ClassCastException.
        val activityVH = holder as IncompleteActivityViewHolder
        activityVH.bind(adapter?.getItem(position))
    }

    companion object {
        /**
         * Taken once from IdGenerator.counter when the companion is initialised, so this
         * delegate's view type differs from the others that draw from the same counter.
         */
        private val sViewType = IdGenerator.counter.getAndIncrement()

        class IncompleteActivityViewHolder constructor(binding: BaseItemBinding) :
            ClickableViewHolder(binding.root) {
            private val binding: BaseItemBinding

            init {
                this.binding = binding
                // The description's current visibility decides the toggle, so the description,
                // button and icon change together; bind does not reset them, so a recycled row
                // keeps whatever expanded state it had.
                binding.rootLayout.setOnClickListener { view ->
                    if (binding.descriptionText.visibility == View.VISIBLE) {
                        binding.descriptionText.visibility = View.GONE
                        binding.actionButton.visibility = View.GONE
                        binding.expandIcon.setImageResource(R.drawable.ic_arrow_down)
                    } else {
                        binding.descriptionText.visibility = View.VISIBLE
                        binding.actionButton.visibility = View.VISIBLE
                        binding.expandIcon.setImageResource(R.drawable.ic_close_light)
                    }
                }
            }

            fun bind(activity: Activity?) {
                binding.labelText.text = activity?.label
                binding.descriptionText.text = activity?.description
                binding.actionButton.text = activity?.btnLabel
                // The listener is replaced on every bind and so captures the activity now shown;
                // for a null activity the button does nothing.
                binding.actionButton.setOnClickListener {
                    if (activity != null) {
                        // Tracking runs before navigation, and only for activities with
                        // fireOnClick set, using the AccountStore session and the activity's bit.
                        if (activity.fireOnClick) {
                            ProviderModule.providePrimaryService().trackActivity(
                                54,
                                ViewModelRegistry.get(AccountStore::class.java).session,
                                activity.activityBit
                            )
                        }
                        val data = Bundle()
                        // The link is passed through RemoteConfig.buildUrl with true and stored
                        // under the url key, alongside the EXTRA_REQUIRES_SESSION flag.
                        data.putString(
                            "url",
                            RemoteConfig.getInstance().buildUrl(activity.link, true)
                        )
                        data.putBoolean("EXTRA_REQUIRES_SESSION", true)
                        BusProvider.getInstance().showFragment(WebViewFragment.newInstance(data), false, true, true)
                    }
                }
            }
        }
    }
}
