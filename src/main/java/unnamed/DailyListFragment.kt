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

/**
 * Shows one of two layouts chosen by the "daily_type" argument: daily goals (dailyGoalType) or
 * daily list (dailyListType). With any other value, both sets of sections stay visible.
 */
class DailyListFragment : BaseFragment() {

    lateinit var viewModel: DailyGoalsViewModel
    lateinit var binding: DailyGoalsBindingBase

    private fun setupClickListeners() {
        binding.moreInfo.setOnClickListener { openSupportPage(it) }
        binding.streakCalendarLink.setOnClickListener { showStreakCalendar(it) }
        binding.btnClaim.setOnClickListener { claimBonus(it) }
    }

    /**
     * The View parameter is never read. The click listeners in setupClickListeners pass the
     * clicked view in.
     */
    @Suppress("UNUSED_PARAMETER")
    fun openSupportPage(view: View) {

        val arguments = Bundle().also {
            it.putString("url", "https://support.rewards-app.example/hc/en-us/articles/360051806092")
            it.putInt("app_channel_index", 54)
        }

        // Shows the support article in a WebViewFragment. The channel index 54 is the same value
        // getRequestCode returns.
        BusProvider.getInstance().showFragment(WebViewFragment.newInstance(arguments), false, true, true)
    }

    @Suppress("UNUSED_PARAMETER")
    fun showStreakCalendar(view: View) {
        val dialog = StreakCalendarDialog.newInstance(null)
        dialog.show(childFragmentManager, StreakCalendarDialog.TAG)
    }

    @Suppress("UNUSED_PARAMETER")
    fun claimBonus(view: View) {
        // The embedded progress stays visible until bonusClaimed emits, whatever the outcome.
        binding.btnClaim.showEmbeddedProgress()
        viewModel.requestDailyData()
    }

    private fun observeViewModel() {
        viewModel.dailyList.observe(this, Observer {
            val adapter = ActivityAdapter()
            // A null activities list is treated as empty, so the progress total below becomes 0.
            adapter.setItems(it.readActivities().orEmpty())
            // A new adapter is built on every emission. Passing false keeps the existing item
            // views instead of removing and recycling them.
            binding.activitiesList.swapAdapter(adapter, false)

            val dailyListAdapter = ActivityListModel()
            dailyListAdapter.setDailyList(it)
            binding.dailyListRecycler.swapAdapter(dailyListAdapter, false)

            val earned = getString(R.string.daily_list_status_highlight, it.readPtsAward().formatCurrency())
            val message = getString(R.string.daily_list_status_message, earned, it.readActivitiesRequired())

            val styledMessage = SpannableString(message)
            // The colour and bold spans cover the first earned.length characters. They land on the
            // highlight only if daily_list_status_message puts the earned argument first.
            styledMessage.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.green)),
                0,
                earned.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            styledMessage.setSpan(StyleSpan(Typeface.BOLD), 0, earned.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            binding.statusText.setText(styledMessage)
            binding.dailyListProgress.setProgress(
                getString(
                    R.string.text_progress_daily, it.readActivitiesCompleted(),
                    it.readActivities().orEmpty().size
                ), it.readActivitiesCompleted(), it.readActivities().orEmpty().size
            )
            // The list style fills only the progress label, so total and bottom are set to empty
            // text.
            binding.dailyListProgress.setTotal("")
            binding.dailyListProgress.setBottom("")
            binding.dailyListProgress.invalidate()

            // Tracking runs only when this instance was opened for the list type and is marked
            // visible to the user.
            val requestedType = arguments?.getString(dailyTypeKey)
            if (requestedType == dailyListType && userVisibleHint) {
                trackDailyListCompleted()
            }
        })

        // Picks the next streak target: the smallest numeric key in the streaks map that is at
        // least readConsecutiveDays(). Non-numeric keys are dropped. For example, keys
        // "3","7","30" with 5 consecutive days give 7. If no key qualifies, the streak views are
        // left unchanged.
        viewModel.dailyGoals.observe(this, Observer { dailyGoals ->
            dailyGoals.readStreaks()?.let { streaks ->
                streaks.getStreaksMap()?.entries?.map {
                    Pair(it.key.toIntOrNull(), it.value)
                }?.filter {
                    it.first != null
                }?.filter {
                    (it.first ?: 0) >= dailyGoals.readConsecutiveDays()
                }?.let { filteredKeys ->
                    filteredKeys.sortedWith(StreakComparator())
                }?.firstOrNull()?.let { streakEntry ->
                    val streak = streakEntry.first
                    binding.streakProgress.setTotal(streak.toString())
                    binding.streakProgress.setProgress(
                        getString(R.string.text_activity_current_streak, dailyGoals.readConsecutiveDays()).fromHtml(),
                        dailyGoals.readConsecutiveDays(), streak ?: 0
                    )
                    binding.streakProgress.setBottom(
                        getString(
                            R.string.description_current_streak,
                            streaks.getStreaksBonusMap()?.get(streak.toString())?.formatCurrency() ?: "",
                            streak
                        )
                    )
                }
            }

            dailyGoals.readMeter()?.let { meters ->
                meters.readStaticMeter()?.let {
                    binding.goalsProgress.setTotal(it.getGoalValue().formatCurrency())
                    binding.goalsProgress.setProgress(
                        meters.readSwagbucks().formatCurrency(),
                        meters.readSwagbucks(), it.getGoalValue()
                    )
                    binding.goalsProgress.setBottom(getString(R.string.description_daily_goals, it.getBonusValue().formatCurrency()))
                }
            }

            val now = DateTime.now()

            // A positive current-month bonus switches this section from the "get started" text to
            // the accumulated-bonus text.
            if (dailyGoals.readCurrentMonthBonus() > 0) {

                binding.bonusTitle.setText(R.string.title_daily_goal_bonuses)
                val value = dailyGoals.readCurrentMonthBonus().formatCurrency()
                val month = DateFormatUtils.monthNameFormatter.print(now)
                // Counts the whole days from now to the first of next month, then subtracts one.
                // plusMonths keeps the time of day. For example, Jan 20 10:00 to Feb 1 10:00 is 12
                // days, giving 11 (Jan 21–31).
                val daysLeft = Days.daysBetween(now, now.plusMonths(1).withDayOfMonth(1)).days - 1
                binding.bonusDescription.text = getString(
                    R.string.text_daily_goal_accumulated_bonuses, value, month,
                    daysLeft
                ).applySpan(StyleSpan(Typeface.BOLD), value).applySpan(
                    ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.green)),
                    getString(R.string.text_daily_goal_accumulated_bonuses_highlight, daysLeft)
                )
            } else {
                binding.bonusTitle.setText(R.string.get_started)
                binding.bonusDescription.setText(R.string.description_daily_list)
            }

            // Goal tracking needs both the goal type argument and user visibility.
            val requestedType = arguments?.getString(dailyTypeKey)
            if (requestedType == dailyGoalType && userVisibleHint) {
                trackDailyGoalReached()
            }
        })

        viewModel.serverDateTime.observe(this, Observer {
            // The reset is the next midnight in the server timestamp's own zone.
            val endDate = it.plusDays(1).withTimeAtStartOfDay()

            // The remaining duration in millis is printed with a UTC formatter, so no local offset
            // is added. For example, a server time of 21:15 gives a 2h45m duration.
            binding.resetTimer.text = DateFormatUtils.timeFormatter.withZoneUTC().print(Interval(it, endDate).toDurationMillis())
        })

        viewModel.dailyGoalDetails.observe(this, Observer {

            // The claim UI appears only on the goal-type screen, and only when there is a positive
            // total bonus.
            if (it.readTotalBonus() > 0 && arguments?.getString(dailyTypeKey) == dailyGoalType) {
                binding.btnClaim.visibility = View.VISIBLE
                binding.bonusDisclaimer.visibility = View.VISIBLE

                // An already-awarded bonus overrides the expired, started and unavailable states.
                if (it.readAlreadyAwarded()) {
                    // bonus already claimed
                    showBonusAwarded(it.readBonusPage().getBonusMonthNoValue())
                } else {
                    if (it.readBonusPage().getIsBonusExpiredValue()) {
                        // bonus expired
                        binding.bonusStatus.text = getString(
                            R.string.text_daily_goal_bonus_expired,
                            DateFormatUtils.monthNameFormatter.print(
                                DateTime.now().withMonthOfYear(it.readBonusPage().getBonusMonthNoValue())
                            )
                        )
                        binding.btnClaim.text = getString(R.string.btn_claim_your_bonus)
                        binding.btnClaim.isEnabled = false
                        binding.btnClaim.setVisibility(View.GONE)
                        binding.bonusDisclaimer.text = null
                        binding.bonusDisclaimer.setVisibility(View.GONE)
                    } else if (it.readBonusPage().getIsBonusStartedValue()) {
                        // bonus available to claim
                        binding.bonusStatus.text = getString(
                            R.string.text_daily_goal_bonus_available,
                            DateFormatUtils.monthNameFormatter.print(
                                DateTime.now().withMonthOfYear(it.readBonusPage().getBonusMonthNoValue())
                            ),
                            it.readTotalBonus().formatCurrency()
                        )
                        binding.btnClaim.text = getString(R.string.btn_claim_your_bonus)
                        binding.btnClaim.isEnabled = true
                        binding.btnClaim.setVisibility(View.VISIBLE)
                        binding.bonusDisclaimer.text = getString(
                            R.string.text_daily_goal_bonus_disclaimer,
                            DateFormatUtils.monthNameFormatter.print(DateTime.now().withMonthOfYear(it.readBonusPage().getBonusMonthNoValue()).plusMonths(1)),
                            DateTime.now().plusDays(it.readBonusPage().getDaysLeftValue()).dayOfMonth().get().formatOrdinal()
                        )
                        binding.bonusDisclaimer.setVisibility(View.VISIBLE)
                    } else {
                        // bonus unavailable
                        binding.bonusStatus.text = getString(
                            R.string.text_daily_goal_bonus_unavailable,
                            DateFormatUtils.monthNameFormatter.print(
                                DateTime.now().withMonthOfYear(it.readBonusPage().getBonusMonthNoValue())
                            ),
                            it.readTotalBonus().formatCurrency(),
                            DateFormatUtils.monthNameFormatter.print(
                                DateTime.now()
                                    .withMonthOfYear(it.readBonusPage().getBonusMonthNoValue())
                                    .plusMonths(1)
                            ),
                            it.readBonusPage().getDayToClaimValue().formatOrdinal()
                        )
                        binding.btnClaim.text = getString(R.string.btn_claim_your_bonus)
                        binding.btnClaim.isEnabled = false
                        binding.btnClaim.setVisibility(View.GONE)
                        binding.bonusDisclaimer.text = null
                        binding.bonusDisclaimer.setVisibility(View.GONE)
                    }
                }
            } else {
                // Covers both a zero bonus and the list-type screen.
                binding.btnClaim.visibility = View.GONE
                binding.bonusDisclaimer.visibility = View.GONE
                binding.bonusStatus.text = getString(R.string.text_no_monthly_reward)
            }
        })

        viewModel.bonusClaimed.observe(this, Observer {
            // Hidden before branching, so the spinner stops on success and on failure alike.
            binding.btnClaim.hideEmbeddedProgress()

            if (it == true) {
                // If the details have not loaded, the previous calendar month is used.
                val bonusMonthNo = viewModel.dailyGoalDetails.value?.readBonusPage()?.getBonusMonthNoValue()
                    ?: DateTime.now().minusMonths(1).monthOfYear().get()
                showBonusAwarded(bonusMonthNo)

            } else {
                // The error dialog is skipped when the fragment is no longer attached to an
                // activity.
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
        return InboxDollarsApplication.instance.getString(R.string.daily_list_analytics_page_name)
    }

    override fun getFragmentTag(): String {
        return DailyListFragment::class.java.simpleName
    }

    override fun onInitialize() {
        // Throws ClassCastException if the host activity is not a BaseActivity.
        val activityContext = activity as BaseActivity

        viewModel = ViewModelProviders
            .of(this, DailyGoalsViewModel.Factory(activityContext, getRequestCode()))
            .get(DailyGoalsViewModel::class.java)

        // binding is lateinit and is set in onCreateView. This method must run after it, or this
        // access throws.
        binding.moreInfo.text = getString(R.string.text_daily_info_more_info).fromHtml()
        binding.streakCalendarLink.text = getString(R.string.text_view_streak_calendar).fromHtml()

        val listContext = requireContext()
        binding.activitiesList.layoutManager = LinearLayoutManager(listContext)
        binding.activitiesList.adapter = ActivityAdapter()
        binding.activitiesList.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(listContext)
                .colorResId(android.R.color.transparent)
                .sizeResId(R.dimen.size_divider)
                .build()
        )
        binding.dailyListRecycler.layoutManager = LinearLayoutManager(listContext, RecyclerView.HORIZONTAL, false)
        binding.dailyListRecycler.adapter = ActivityListModel()
        binding.dailyListRecycler.addItemDecoration(
            VerticalDividerItemDecoration.Builder(listContext)
                .colorResId(android.R.color.transparent)
                .sizeResId(R.dimen.size_divider)
                .build()
        )
        binding.dailyListProgress.size = DailyProgressView.ProgressStyle.Size2.SMALL
        setupClickListeners()
        observeViewModel()
        // A null or unrecognised type leaves every section visible.
        applyDailyTypeVisibility(arguments?.getString(dailyTypeKey))
        viewModel.refreshDailyData()
    }

    override fun onRefresh() {}

    override fun onMenuItemSelected(item: MenuItem?): Boolean {
        return false
    }

    fun trackDailyGoalReached() {
        viewModel.dailyGoals.value?.let { dailyGoals ->
            val swagbucks = dailyGoals.readMeter()?.readSwagbucks() ?: 0
            val goal = dailyGoals.readMeter()?.readStaticMeter()?.getGoalValue() ?: 0
            // If there is no meter data, both values fall back to 0, so the goal counts as
            // reached. The day flag is written before the dialog is queued, so wasShownOn blocks a
            // second dialog that day.
            if (swagbucks >= goal && !ViewModelRegistry.get<SessionRequirement>(SessionRequirement::class.java).wasShownOn(DateTime.now())) {
                ViewModelRegistry.get(SessionRequirement::class.java).setDateFlagForDay(DateTime.now(), true)
                ScreenQueue.getInstance().enqueue(
                    DailyCongratulationDialog.newInstance(
                        bundleOf(
                            DailyCongratulationDialog.keyBonusAmount to dailyGoals.readMeter()?.readStaticMeter()?.getBonusValue(),
                            DailyCongratulationDialog.keyConsecutiveDays to dailyGoals.readConsecutiveDays(),
                            DailyCongratulationDialog.keyCurrentStreak to dailyGoals.readConsecutiveDays(),
                            DailyCongratulationDialog.keyNextStreak to dailyGoals.readStreaks()?.getStreaksBonusMap()?.keys
                                ?.mapNotNull { it.toIntOrNull() }
                                ?.filter { it >= dailyGoals.readConsecutiveDays() }
                                ?.minOrNull()
                        )
                    )
                )
            }
        }
    }

    fun trackDailyListCompleted() {
        viewModel.dailyList.value?.let { list ->
            val completed = list.readActivitiesCompleted() >= list.readActivitiesRequiredForComplete()
            val mandatoryCompleted = list.readMandatoryActivitiesCompleted() >= list.readMandatoryActivitiesRequired()
            if (completed && mandatoryCompleted && !ViewModelRegistry.get<SessionRequirement>(SessionRequirement::class.java).isDateExpired(DateTime.now())) {
                // The flag is written before enqueueing, so the next call is gated by
                // isDateExpired.
                ViewModelRegistry.get(SessionRequirement::class.java).setLastUpdatedFlag(DateTime.now(), true)
                ScreenQueue.getInstance().enqueue(
                    DailyListCongratulationDialog.newInstance(
                        bundleOf(DailyListCongratulationDialog.keyPoints to list.readPtsAwardForComplete())
                    )
                )
            }
        }
    }

    override fun getRequestCode(): Int {
        // Passed to DailyGoalsViewModel.Factory in onInitialize.
        return 54
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_daily_list
    }

    fun showBonusAwarded(month: Int) {
        binding.bonusStatus.text = getString(
            R.string.text_daily_goal_bonus_awarded,
            DateFormatUtils.monthNameFormatter.print(DateTime.now().withMonthOfYear(month))
        )
        binding.btnClaim.text = getString(R.string.btn_claim_your_bonus_awarded)
        binding.btnClaim.isEnabled = false
        binding.bonusDisclaimer.text = null
        binding.bonusDisclaimer.setVisibility(View.GONE)
    }

    fun applyDailyTypeVisibility(type: String?) {
        // Goal type hides every list section. List type hides every goal and bonus section.
        if (type == dailyGoalType) {
            binding.listHeader.visibility = View.GONE
            binding.dailyListRecycler.visibility = View.GONE
            binding.listFooter.visibility = View.GONE
            binding.dailyListProgress.visibility = View.GONE
            binding.activitiesList.visibility = View.GONE
            binding.statusText.visibility = View.GONE
        } else if (type == dailyListType) {
            binding.goalsTitle.visibility = View.GONE
            binding.goalsSubtitle.visibility = View.GONE
            binding.resetTimer.visibility = View.GONE
            binding.streakCalendarLink.visibility = View.GONE
            binding.goalsProgress.visibility = View.GONE
            binding.streakProgress.visibility = View.GONE
            binding.streakLabel.visibility = View.GONE
            binding.streakSection.visibility = View.GONE
            binding.bonusTitle.visibility = View.GONE
            binding.bonusDescription.visibility = View.GONE
            binding.goalsSection.visibility = View.GONE
            binding.bonusStatus.visibility = View.GONE
            binding.moreInfo.visibility = View.GONE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding.root
    }

    companion object {
        const val dailyTypeKey = "daily_type"

        const val dailyGoalType = "daily_goal"

        const val dailyListType = "daily_list"

        fun newInstance(args: Bundle?): DailyListFragment {
            // Always returns a non-null arguments bundle. A null args gives an empty one, and
            // otherwise args is copied in.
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
