/*
 * Adapter delegate that renders the receipt-scanning survey row in a SelectionAdapter list.
 * isForViewType claims a position only when its wrapper holds a non-profile survey named "Everyday
 * Receipts". onCreateViewHolder then inflates the receipt layout, and onBindViewHolder hands the
 * survey to that holder. Each delegate instance takes the next value of IdGenerator's counter as
 * its view type. The holder wires up a learn-more link and a submit button, both of which open web
 * view fragments through the bus, plus a status toggle that shows or hides a group.
 */
package unnamed

import android.content.Context
import android.text.Spannable
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.models.Survey
import com.lanletix.android.inboxdollars.models.SurveyWrapper
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment

class SurveyReceiptDelegate : ItemViewDelegate<SurveyWrapper>
{
    /**
     * Taken once at construction and returned by getViewType, so the rows of this delegate are
     * tied to this instance's id.
     */
    val instanceId = IdGenerator.counter.getAndIncrement()

    override fun isForViewType(
        adapter: SelectionAdapter<SurveyWrapper>,
        position: Int
    ): Boolean
    {
        // A null survey makes this return false, so this delegate is not chosen for that row.
        val survey = adapter.getItem(position).survey

        // The name must equal "Everyday Receipts" exactly, case included; a survey of type
        // "profile" is excluded even when it has that name.
        return if (survey != null &&
                survey.type != "profile" &&
                "Everyday Receipts" == survey.name)
        {
            true
        }
        else
        {
            false
        }
    }

    override fun onCreateViewHolder(
        adapter: SelectionAdapter<SurveyWrapper>?,
        parent: ViewGroup
    ): ClickableViewHolder
    {
        // attachToRoot is false, so the returned holder's root is not yet added to parent.
        val binding: ListItemSurveyReceiptBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.list_item_survey_receipt, parent, false)

        return SurveyReceiptViewHolder(binding)
    }

    override fun getViewType(): Int = instanceId

    override fun getItemClass(): Class<SurveyWrapper> = SurveyWrapper::class.java

    override fun onBindViewHolder(
        adapter: SelectionAdapter<SurveyWrapper>,
        holder: ClickableViewHolder?,
        position: Int
    )
    {
        val surveyWrapper = adapter.getItem(position)

        // Any other holder type is skipped, which leaves that row unbound by this delegate.
        if (holder is SurveyReceiptViewHolder)
        {
            holder.bindSurvey(surveyWrapper.survey)
        }
    }

    class SurveyReceiptViewHolder(val binding: ListItemSurveyReceiptBinding) :
        ClickableViewHolder(binding.root)
    {
        fun bindSurvey(survey: Survey)
        {
            // The learn-more string gets its first letter upper-cased, and the whole text is
            // underlined so it reads as a link.
            val messageText: String = itemView.context.getString(R.string.learn_more).capitalize()
            val spannableMessage: Spannable = messageText.applySpan(UnderlineSpan(), messageText)

            binding.dateText.text = spannableMessage
            // Listeners are set again on every bind, replacing the ones attached for the holder's
            // previous survey.
            binding.dateText.setOnClickListener { view ->
                run {
                    // Learn more
                    val bundle = bundleOf("url" to "https://support.example/hc/en-us/articles/360044247932-Receipt-Scanning", "EXTRA_BUTTON_INITIATED" to true, "app_channel_index" to 3)
                    // Opens a help article in a web view fragment through the bus, with the same
                    // button-initiated flag and channel index 3 that the submit button passes.
                    BusProvider.getInstance().showFragment(WebViewFragment.newInstance(bundle), false, true, true)
                }
            }

            binding.submitButton.text = survey.payoutText
            binding.submitButton.setOnClickListener { view ->
                run {
                    // The cast requires the row's context to be a BaseActivity and throws
                    // otherwise. The start event is logged before the survey page opens.
                    val activity = this.itemView.context as BaseActivity
                    val appContext: Context = activity.applicationContext

                    AnalyticsTracker.logEvent2(appContext, "survey_start")

                    // Loads the survey's own url under the receipts title, with the cancel-survey
                    // flag set.
                    val bundle = bundleOf("title_for_action_bar" to activity.getString(R.string.survey_receipts_name), "url" to survey.url, "extra_cancel_survey" to true, "EXTRA_BUTTON_INITIATED" to true, "app_channel_index" to 3)
                    BusProvider.getInstance().showFragment(WebViewFragment.newInstance(bundle), false, true, true)
                }
            }

            binding.statusText.setOnClickListener { view ->
                run {
                    // Each tap flips the group's visibility and swaps the bottom drawable, showing
                    // a down arrow when collapsed and an up arrow when expanded. The visibility is
                    // not reset on bind.
                    if (binding.group.visibility == View.VISIBLE)
                    {
                        binding.group.visibility = View.GONE
                        binding.statusText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.arrow_down_green)
                    }
                    else
                    {
                        binding.group.visibility = View.VISIBLE
                        binding.statusText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.arrow_up_green)
                    }
                }
            }
        }
    }
}
