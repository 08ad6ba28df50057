/*
 * Shows a daily screen in one of two modes, chosen by the "daily_type" argument: goal mode and
 * list mode, with applyDailyTypeVisibility hiding the other mode's views once at startup.
 * onCreateView inflates the binding, then onInitialize builds the view model, prepares both
 * RecyclerViews and the click listeners, registers the LiveData observers and asks the view model
 * to refresh. Each observer redraws its part of the screen whenever dailyList, dailyGoals,
 * serverDateTime, dailyGoalDetails or bonusClaimed emits. The dailyList and dailyGoals observers
 * may also queue a congratulation dialog, guarded by SessionRequirement date flags. The claim
 * button starts an embedded progress that the bonusClaimed observer ends.
 */
package unnamed

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment
import com.lanletix.android.inboxdollars.ui.views.dailyprogress.DailyProgressView
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Interval

class DailyListFragment : BaseFragment() {

    /**
     * Created in onInitialize, so every observer and click handler must run after it.
     */
    lateinit var viewModel: DailyGoalsViewModel
    /**
     * Set only in onCreateView, so any access before the view is inflated throws.
     */
    lateinit var binding: DailyGoalsBindingBase

    private fun setupClickListeners() {
        binding.txtHeaderMoreInfo.setOnClickListener { openSupportPage(it) }
        binding.txtViewCalendar.setOnClickListener { showStreakCalendar(it) }
        // Tapping claim shows a spinner inside the button, and only the bonusClaimed observer
        // hides it again.
        binding.btnClaim.setOnClickListener { claimBonus(it) }
    }

    @Suppress("UNUSED_PARAMETER")
    fun openSupportPage(view: View) {

        val arguments = Bundle().also {
            it.putString("url", "https://support.rewards-app.example/hc/en-us/articles/360051806092")
            it.putInt("app_channel_index", 54)
        }

        // The page opens in a WebViewFragment shown through the bus, with the url and channel
        // index passed as arguments.
        BusProvider.getInstance().showFragment(WebViewFragment.newInstance(arguments), false, true, true)
    }

    @Suppress("UNUSED_PARAMETER")
    fun showStreakCalendar(view: View) {
        // The dialog is hosted by childFragmentManager, so it belongs to this fragment rather than
        // to the activity.
        val dialog = StreakCalendarDialog.newInstance(null)
        dialog.show(childFragmentManager, StreakCalendarDialog.TAG)
    }

    @Suppress("UNUSED_PARAMETER")
    fun claimBonus(view: View) {
        binding.btnClaim.showEmbeddedProgress()
        viewModel.requestDailyData()
    }

    private fun observeViewModel() {
        // Each emission builds fresh adapters instead of updating the old ones. A null value fails
        // the non-null assertion and throws.
        viewModel.dailyList.observe(this, Observer {
            val adapter = ActivityAdapter()
            // A null activities list is treated as empty, so the list shows nothing and the
            // progress total below is 0.
            adapter.setItems(it!!.activities.orEmpty())
            // Passing false tells RecyclerView not to remove and recycle the current views before
            // the swap.
            binding.activitiesList.swapAdapter(adapter, false)

            val dailyListAdapter = ActivityListModel()
            dailyListAdapter.dailyList = it
            binding.numbersList.swapAdapter(dailyListAdapter, false)

            val earned = getString(R.string.daily_list_status_highlight, it.ptsAward.formatCurrency())
            val message = getString(R.string.daily_list_status_message, earned, it.activitiesRequired)

            val styledMessage = SpannableString(message)
            // Both spans cover characters 0 until earned.length. For example, a 10-character
            // earned string turns the first 10 characters of message green and bold.
            styledMessage.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.green)),
                0,
                earned.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            styledMessage.setSpan(StyleSpan(Typeface.BOLD), 0, earned.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            binding.txtStatusMessage.setText(styledMessage)
            // The label and the numbers come from the same counts. For example, 3 completed out of
            // 5 activities passes 3 and 5 as progress and total.
            binding.progressViewDaily.setProgress(
                getString(
                    R.string.text_progress_daily, it.activitiesCompleted,
                    it.activities.orEmpty().size
                ), it.activitiesCompleted, it.activities.orEmpty().size
            )
            // Total and bottom texts are cleared because the list mode shows only the progress
            // label, and invalidate forces a redraw.
            binding.progressViewDaily.setTotal("")
            binding.progressViewDaily.setBottom("")
            binding.progressViewDaily.invalidate()

            // Completion is tracked only when the fragment was opened in list mode and is
            // currently visible to the user.
            val requestedType = arguments?.getString(dailyTypeKey)
            if (requestedType == dailyListType && userVisibleHint) {
                trackDailyListCompleted()
            }
        })

        // Picks the next streak target: the smallest numeric key in the streaks map that is at
        // least consecutiveDays. Non-numeric keys are dropped. For example, keys
        // "3","7","30" with 5 consecutive days give 7. If no key qualifies, the streak views are
        // left unchanged.
        viewModel.dailyGoals.observe(this, Observer { dailyGoals ->
            dailyGoals!!.streaks?.let { streaks ->
                streaks.streaks?.entries?.map {
                    // Keys that do not parse as integers become null here.
                    Pair(it.key.toIntOrNull(), it.value)
                }?.filter {
                    // Nulls are dropped here, so StreakComparator never has to order a null key.
                    it.first != null
                }?.filter {
                    (it.first ?: 0) >= dailyGoals.consecutiveDays
                }?.let { filteredKeys ->
                    filteredKeys.sortedWith(StreakComparator())
                }?.firstOrNull()?.let { streakEntry ->
                    val streak = streakEntry.first
                    // The chosen streak target becomes the meter's total, and consecutiveDays
                    // becomes its progress.
                    binding.progressViewStreaks.setTotal(streak.toString())
                    binding.progressViewStreaks.setProgress(
                        getString(R.string.text_activity_current_streak, dailyGoals.consecutiveDays).fromHtml(),
                        dailyGoals.consecutiveDays, streak ?: 0
                    )
                    // The bonus is looked up by the same key string as the streak. If there is no
                    // entry, the bonus text is empty.
                    binding.progressViewStreaks.setBottom(
                        getString(
                            R.string.description_current_streak,
                            streaks.streaksBonus?.get(streak.toString())?.formatCurrency() ?: "",
                            streak
                        )
                    )
                }
            }

            // The goals meter is updated only when both meter and its static part are present;
            // otherwise it keeps its earlier state.
            dailyGoals.meter?.let { meters ->
                meters.static?.let {
                    binding.progressViewGoals.setTotal(it.goal.formatCurrency())
                    // Progress is the current amount against the static goal, and the formatted
                    // current amount is used as the label.
                    binding.progressViewGoals.setProgress(
                        meters.swagbucks.formatCurrency(),
                        meters.swagbucks, it.goal
                    )
                    binding.progressViewGoals.setBottom(getString(R.string.description_daily_goals, it.bonus.formatCurrency()))
                }
            }

            val now = DateTime.now()

            // The header switches between the accumulated-bonus text and the get-started text
            // depending on whether any bonus was earned this month.
            if (dailyGoals.currentMonthBonus > 0) {

                binding.txtHeaderTitle.setText(R.string.title_daily_goal_bonuses)
                val value = dailyGoals.currentMonthBonus.formatCurrency()
                val month = DateFormatUtils.monthNameFormatter.print(now)
                // The count is the whole days to the first of next month, minus one. For example,
                // on the 10th of a 30-day month the first of next month is 21 days away, giving
                // 20.
                val daysLeft = Days.daysBetween(now, now.plusMonths(1).withDayOfMonth(1)).days - 1
                // The formatted value is made bold, and the highlight string containing daysLeft
                // is made green within the description.
                binding.txtHeaderDescription.text = getString(
                    R.string.text_daily_goal_accumulated_bonuses, value, month,
                    daysLeft
                ).applySpan(StyleSpan(Typeface.BOLD), value).applySpan(
                    ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.green)),
                    getString(R.string.text_daily_goal_accumulated_bonuses_highlight, daysLeft)
                )
            } else {
                binding.txtHeaderTitle.setText(R.string.get_started)
                binding.txtHeaderDescription.setText(R.string.description_daily_list)
            }

            val requestedType = arguments?.getString(dailyTypeKey)
            // Goal tracking runs only in goal mode and only while the fragment is visible to the
            // user.
            if (requestedType == dailyGoalType && userVisibleHint) {
                trackDailyGoalReached()
            }
        })

        viewModel.serverDateTime.observe(this, Observer {
            // The end is the start of the next day, so the remaining time runs up to midnight
            // after the server time.
            val endDate = it!!.plusDays(1).withTimeAtStartOfDay()

            // The interval's milliseconds are printed by timeFormatter in UTC, so the duration
            // reads as a time since midnight. For example, a server time of 22:30 gives 5,400,000
            // ms, which prints as 01:30.
            binding.txtRemainingTimeValue.text = DateFormatUtils.timeFormatter.withZoneUTC().print(Interval(it, endDate).toDurationMillis())
        })

        viewModel.dailyGoalDetails.observe(this, Observer {

            // The claim area appears only in goal mode and only when some bonus exists. Otherwise
            // the else branch hides it and shows the no-reward text.
            if (it!!.totalBonus > 0 && arguments?.getString(dailyTypeKey) == dailyGoalType) {
                binding.btnClaim.visibility = View.VISIBLE
                binding.txtClaimDisclaimer.visibility = View.VISIBLE

                if (it.alreadyAwarded) {
                    // bonus already claimed
                    showBonusAwarded(it.bonusPage.bonusMonthNo)
                } else {
                    // The expired check comes before the started check, so a page flagged as both
                    // expired and started is shown as expired.
                    if (it.bonusPage.isBonusExpired) {
                        // bonus expired
                        binding.txtHeaderReward.text = getString(
                            R.string.text_daily_goal_bonus_expired,
                            DateFormatUtils.monthNameFormatter.print(
                                DateTime.now().withMonthOfYear(it.bonusPage.bonusMonthNo)
                            )
                        )
                        binding.btnClaim.text = getString(R.string.btn_claim_your_bonus)
                        binding.btnClaim.isEnabled = false
                        // This hides the button and disclaimer that were just made visible above,
                        // leaving only the expired message.
                        binding.btnClaim.setVisibility(View.GONE)
                        binding.txtClaimDisclaimer.text = null
                        binding.txtClaimDisclaimer.setVisibility(View.GONE)
                    } else if (it.bonusPage.isBonusStarted) {
                        // bonus available to claim
                        binding.txtHeaderReward.text = getString(
                            R.string.text_daily_goal_bonus_available,
                            DateFormatUtils.monthNameFormatter.print(
                                DateTime.now().withMonthOfYear(it.bonusPage.bonusMonthNo)
                            ),
                            it.totalBonus.formatCurrency()
                        )
                        binding.btnClaim.text = getString(R.string.btn_claim_your_bonus)
                        binding.btnClaim.isEnabled = true
                        binding.btnClaim.setVisibility(View.VISIBLE)
                        // The disclaimer names the month after the bonus month, and the day of the
                        // month falling daysLeft days from today. For example, daysLeft 5 on the
                        // 10th passes 15 to formatOrdinal.
                        binding.txtClaimDisclaimer.text = getString(
                            R.string.text_daily_goal_bonus_disclaimer,
                            DateFormatUtils.monthNameFormatter.print(DateTime.now().withMonthOfYear(it.bonusPage.bonusMonthNo).plusMonths(1)),
                            DateTime.now().plusDays(it.bonusPage.daysLeft).dayOfMonth().get().formatOrdinal()
                        )
                        binding.txtClaimDisclaimer.setVisibility(View.VISIBLE)
                    } else {
                        // bonus unavailable
                        binding.txtHeaderReward.text = getString(
                            R.string.text_daily_goal_bonus_unavailable,
                            DateFormatUtils.monthNameFormatter.print(
                                DateTime.now().withMonthOfYear(it.bonusPage.bonusMonthNo)
                            ),
                            it.totalBonus.formatCurrency(),
                            DateFormatUtils.monthNameFormatter.print(
                                DateTime.now()
                                    .withMonthOfYear(it.bonusPage.bonusMonthNo)
                                    .plusMonths(1)
                            ),
                            it.bonusPage.dayToClaim.formatOrdinal()
                        )
                        binding.btnClaim.text = getString(R.string.btn_claim_your_bonus)
                        binding.btnClaim.isEnabled = false
                        // Like the expired case, the unavailable case hides the button and names
                        // the month and day when claiming becomes possible.
                        binding.btnClaim.setVisibility(View.GONE)
                        binding.txtClaimDisclaimer.text = null
                        binding.txtClaimDisclaimer.setVisibility(View.GONE)
                    }
                }
            } else {
                binding.btnClaim.visibility = View.GONE
                binding.txtClaimDisclaimer.visibility = View.GONE
                binding.txtHeaderReward.text = getString(R.string.text_no_monthly_reward)
            }
        })

        viewModel.bonusClaimed.observe(this, Observer {
            // The spinner started in claimBonus ends on any result, whether success or failure.
            binding.btnClaim.hideEmbeddedProgress()

            if (it == true) {
                // If the details are not loaded yet, the previous month is used instead. For
                // example, a claim made in March shows month 2.
                val bonusMonthNo = viewModel.dailyGoalDetails.value?.bonusPage?.bonusMonthNo
                    ?: DateTime.now().minusMonths(1).monthOfYear().get()
                showBonusAwarded(bonusMonthNo)

            } else {
                // A false or null result shows the error dialog, but only while the fragment is
                // attached to an activity.
                activity?.let { attachedActivity ->
                    MessageDialogFragment
                        .newInstance(
                            bundleOf(Pair("dialog_message", getString(R.string.error_daily_bonus_bonus_claimed))),
                            null
                        )
                        .show(attachedActivity.supportFragmentManager, MessageDialogFragment.TAG)
                }
            }
        })
    }

    override fun getSubtitle(): String? {
        return null
    }

    override fun shouldTrackView(): Boolean {
        return false
    }

    override fun getTitle(): String {
        // The title comes from the application instance, so it does not need this fragment's
        // context.
        return InboxDollarsApplication.instance.getString(R.string.daily_list_analytics_page_name)
    }

    override fun getFragmentTag(): String {
        return DailyListFragment::class.java.simpleName
    }

    override fun onInitialize() {
        // The cast throws unless the hosting activity is a BaseActivity.
        val activityContext = activity as BaseActivity

        // The factory receives the activity and this fragment's request code, and
        // ViewModelProviders scopes the view model to this fragment.
        viewModel = ViewModelProviders
            .of(this, DailyGoalsViewModel.Companion.Factory(activityContext, getRequestCode()))
            .get(DailyGoalsViewModel::class.java)

        binding.txtHeaderMoreInfo.text = getString(R.string.text_daily_info_more_info).fromHtml()
        binding.txtViewCalendar.text = getString(R.string.text_view_streak_calendar).fromHtml()

        val listContext = requireContext()
        binding.activitiesList.layoutManager = LinearLayoutManager(listContext)
        // Empty adapters are set so both lists have an adapter before the first data arrives; the
        // observers later replace them with swapAdapter.
        binding.activitiesList.adapter = ActivityAdapter()
        binding.activitiesList.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(listContext)
                .colorResId(android.R.color.transparent)
                .sizeResId(R.dimen.size_divider)
                .build()
        )
        // The numbers list scrolls horizontally, so it uses vertical dividers, while the
        // activities list uses horizontal ones.
        binding.numbersList.layoutManager = LinearLayoutManager(listContext, RecyclerView.HORIZONTAL, false)
        binding.numbersList.adapter = ActivityListModel()
        binding.numbersList.addItemDecoration(
            VerticalDividerItemDecoration.Builder(listContext)
                .colorResId(android.R.color.transparent)
                .sizeResId(R.dimen.size_divider)
                .build()
        )
        binding.progressViewDaily.setSize(DailyProgressView.ProgressStyle.Size2.SMALL)
        setupClickListeners()
        // Observers are attached before refreshDailyData is called, and the mode's views are
        // hidden right after the observers are set up.
        observeViewModel()
        applyDailyTypeVisibility(arguments?.getString(dailyTypeKey))
        viewModel.refreshDailyData()
    }

    override fun onRefresh() {}

    override fun onMenuItemSelected(item: MenuItem?): Boolean {
        return false
    }

    fun trackDailyGoalReached() {
        // Nothing happens until dailyGoals holds a value.
        viewModel.dailyGoals.value?.let { dailyGoals ->
            val swagbucks = dailyGoals.meter?.swagbucks ?: 0
            // A missing meter defaults both values to 0, and 0 >= 0 then counts as the goal being
            // reached.
            val goal = dailyGoals.meter?.static?.goal ?: 0
            // The dialog is queued only when the goal is met and wasShownOn is false for today.
            // The flag is then set for today, so the next call on the same day is blocked.
            if (swagbucks >= goal && !ViewModelRegistry.get<SessionRequirement>(SessionRequirement::class.java).wasShownOn(DateTime.now())) {
                ViewModelRegistry.get(SessionRequirement::class.java).setDateFlagForDay(DateTime.now(), true)
                ScreenQueue.getInstance().enqueue(
                    StreakCongratulationDialog.newInstance(
                        bundleOf(
                            StreakCongratulationDialog.REWARD_KEY to dailyGoals.meter?.static?.bonus,
                            StreakCongratulationDialog.STREAK_KEY to dailyGoals.consecutiveDays,
                            StreakCongratulationDialog.PROGRESS_KEY to dailyGoals.consecutiveDays,
                            StreakCongratulationDialog.TOTAL_KEY to dailyGoals.streaks?.streaksBonus?.keys
                                ?.mapNotNull { it.toIntOrNull() }
                                ?.filter { it >= dailyGoals.consecutiveDays }
                                ?.minOrNull()
                        )
                    )
                )
            }
        }
    }

    fun trackDailyListCompleted() {
        // Both the overall count and the mandatory count must reach their required values before
        // the dialog is considered.
        viewModel.dailyList.value?.let { list ->
            val completed = list.activitiesCompleted >= list.activitiesRequiredForComplete
            val mandatoryCompleted = list.mandatoryActivitiesCompleted >= list.mandatoryActivitiesRequired
            // The dialog is queued only while isDateExpired is false for now, and
            // setLastUpdatedFlag is set right before queueing it.
            if (completed && mandatoryCompleted && !ViewModelRegistry.get<SessionRequirement>(SessionRequirement::class.java).isDateExpired(DateTime.now())) {
                ViewModelRegistry.get(SessionRequirement::class.java).setLastUpdatedFlag(DateTime.now(), true)
                ScreenQueue.getInstance().enqueue(
                    DailyCongratulationDialog.newInstance(
                        bundleOf(DailyCongratulationDialog.getRewardKey() to list.ptsAwardForComplete)
                    )
                )
            }
        }
    }

    override fun getRequestCode(): Int {
        return 54
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_daily_list
    }

    /**
     * This updates the header text and the button state, but it does not change the button's
     * visibility.
     */
    fun showBonusAwarded(month: Int) {
        binding.txtHeaderReward.text = getString(
            R.string.text_daily_goal_bonus_awarded,
            DateFormatUtils.monthNameFormatter.print(DateTime.now().withMonthOfYear(month))
        )
        // The button keeps its place on screen but shows the awarded label and cannot be tapped.
        binding.btnClaim.text = getString(R.string.btn_claim_your_bonus_awarded)
        binding.btnClaim.isEnabled = false
        binding.txtClaimDisclaimer.text = null
        binding.txtClaimDisclaimer.setVisibility(View.GONE)
    }

    fun applyDailyTypeVisibility(type: String?) {
        // Only hiding is done here: the goal type hides the list-mode views, the list type hides
        // the goal and header views, and any other value, including null, leaves everything
        // visible.
        if (type == dailyGoalType) {
            binding.txtStatusTitle.visibility = View.GONE
            binding.numbersList.visibility = View.GONE
            binding.txtListTitle.visibility = View.GONE
            binding.progressViewDaily.visibility = View.GONE
            binding.activitiesList.visibility = View.GONE
            binding.txtStatusMessage.visibility = View.GONE
        } else if (type == dailyListType) {
            binding.txtDailyGoal.visibility = View.GONE
            binding.txtRemainingTimeLabel.visibility = View.GONE
            binding.txtRemainingTimeValue.visibility = View.GONE
            binding.txtViewCalendar.visibility = View.GONE
            binding.progressViewGoals.visibility = View.GONE
            binding.progressViewStreaks.visibility = View.GONE
            binding.dividerCharts.visibility = View.GONE
            binding.dividerHeader.visibility = View.GONE
            binding.txtHeaderTitle.visibility = View.GONE
            binding.txtHeaderDescription.visibility = View.GONE
            binding.backgroundHeader.visibility = View.GONE
            binding.txtHeaderReward.visibility = View.GONE
            binding.txtHeaderMoreInfo.visibility = View.GONE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding.root
    }

    companion object {
        const val dailyTypeKey = "daily_type"

        const val dailyGoalType = "daily_goal"

        const val dailyListType = "daily_list"

        fun newInstance(args: Bundle?): DailyListFragment {
            // The given arguments are copied into a new Bundle, so a null argument still leaves
            // the fragment with an empty Bundle.
            val arguments = Bundle()

            if (args != null) {
                arguments.putAll(args)
            }

            return DailyListFragment().also { it.arguments = arguments }
        }

        const val visibleItemLimit = 5

        const val pageSizeLimit = 15
    }
}
