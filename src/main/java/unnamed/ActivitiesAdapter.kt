package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teltelin.mypointsmobile.pojo.OnboardingActivity

/**
 * Rows of the onboarding activities list: icon, title, description and reward. A tap on a row
 * hands its activity to onClick.
 */
class ActivitiesAdapter(
    items: List<OnboardingActivity>?,
    private val onClick: (OnboardingActivity) -> Unit
) : RecyclerView.Adapter<ActivitiesAdapter.ActivityViewHolder>() {

    private var items: List<OnboardingActivity> = items ?: emptyList()

    fun setItems(items: List<OnboardingActivity>?) {
        this.items = items ?: emptyList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityViewHolder =
        ActivityViewHolder(OnboardingActivityDetailsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ActivityViewHolder, position: Int) {
        holder.bind(items[position], onClick)
    }

    class ActivityViewHolder(val binding: OnboardingActivityDetailsItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(activity: OnboardingActivity, onClick: (OnboardingActivity) -> Unit) {
            binding.titleText.text = activity.title
            binding.descriptionText.text = activity.description
            binding.rewardText.text = activity.reward
            binding.rewardText.visibility = if (activity.reward.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (activity.iconResId != 0) {
                binding.iconImage.setImageResource(activity.iconResId)
            }
            binding.root.setOnClickListener { onClick(activity) }
        }
    }
}
