/*
 * Runs a daily progress tray inside a bottom sheet. It fills three progress views from bus events
 * for goals, streaks and the daily list, shows or hides each section from two preference flags,
 * and ticks a countdown to the next midnight once a second. Construction registers on the bus and
 * starts the handler loop. Both stop in onDestroy. bindViews must run on the main thread before
 * the first posted tick or any event is handled, because every view field is lateinit and reading
 * one unassigned throws.
 */
package com.lanletix.android.inboxdollars.ui.views.dailyprogress

import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import butterknife.ButterKnife
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication
import com.lanletix.android.inboxdollars.navigation.events.DailyTrayShownEvent
import com.lanletix.android.inboxdollars.networking.events.DailyGoalsEvent
import com.lanletix.android.inboxdollars.networking.events.DailyListEvent
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity
import com.squareup.otto.Subscribe
import org.joda.time.DateTime
import org.joda.time.Interval
import unnamed.AccountStore
import unnamed.BusProvider
import unnamed.DateFormatUtils
import unnamed.DeepLinkRouter
import unnamed.NavigationPath
import unnamed.PreferenceFlags
import unnamed.ProviderModule
import unnamed.ViewModelRegistry
import unnamed.formatCurrency
import unnamed.fromHtml

/**
 * Implements Runnable so the handler can repost this object as its own tick. The context is cast
 * to LifecycleOwner here and to BaseActivity in the click handlers, so the activity passed in must
 * be both.
 */
class DailyTrayPresenter(private val context: Activity) : Runnable {
    private val refreshDelayMs = 1000L
    /**
     * The no-argument Handler binds to the looper of the constructing thread, so ticks run on that
     * thread.
     */
    private val handler = Handler()

    /**
     * Starts at the device clock in init and then moves forward only in updateCountdown.
     */
    private var serverDateTime: DateTime
    /**
     * Property initializers run before the init block that follows, so this baseline is set before
     * the first tick measures a delta from it.
     */
    private var lastTickElapsedMs = SystemClock.elapsedRealtime()

    init {
        BusProvider.bus.register(this)
        serverDateTime = DateTime.now()
        // Posting instead of calling run directly delays the first tick to a later looper pass,
        // which gives bindViews a chance to run first.
        handler.post(this)
        // Both end when the activity is destroyed, so neither keeps it alive.
        (context as LifecycleOwner).lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                handler.removeCallbacks(this@DailyTrayPresenter)
                BusProvider.bus.unregister(this@DailyTrayPresenter)
            }
        })
    }

    /**
     * All of these are assigned only in bindViews.
     */
    lateinit var progressViewGoals: DailyProgressView
    lateinit var progressViewStreak: DailyProgressView
    lateinit var progressViewList: DailyProgressView
    lateinit var grpDailyListTray: ViewGroup
    lateinit var bottomSheet: NestedScrollView
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    lateinit var txtViewDetails: TextView
    lateinit var txtViewDetailsList: TextView
    lateinit var txtViewStatusMessage: TextView
    lateinit var txtTimeRemaining: TextView
    lateinit var txtTimeRemainingLabel: TextView
    lateinit var txtDailyGoal: TextView
    lateinit var txtHeaderTitle: TextView
    lateinit var backgroundHeader: View

    @Subscribe
    @Suppress("unused")
    fun DailyGoalsReceived(event: DailyGoalsEvent) {
        val goals = event.data

        val streaks = goals.streaks
        if (streaks != null) {
            // Keys are parsed to Int, and unparsable keys are dropped. Only thresholds at or above
            // the current day count are kept, and StreakOrder sorts them ascending, so the first
            // one is the smallest that is not yet passed. For example, keys "3", "7" and "x" with
            // consecutiveDays 5 give 7. If the count equals a key, that key is chosen.
            val biggestStreak = streaks.streaks?.entries
                    ?.map { e -> Pair(e.key.toIntOrNull(), e.value) }
                    ?.filter { f -> f.first != null }
                    ?.filter { f -> (f.first ?: 0) >= goals.consecutiveDays }
                    ?.sortedWith(StreakOrder())?.firstOrNull()

            // This is null when there is no map or no key reaches the current count. The goals
            // view then keeps whatever it showed before.
            if (biggestStreak != null) {
                progressViewGoals.setTotal(biggestStreak.first.toString())
                progressViewGoals.setProgress(
                    context.getString(R.string.text_activity_current_streak, goals.consecutiveDays).fromHtml(),
                    goals.consecutiveDays,
                    biggestStreak.first ?: 0)

                // The bonus is looked up with the same key string. If there is no entry, an empty
                // string goes into the description.
                val bonus = streaks.streaksBonus?.get(biggestStreak.first.toString())?.let { it.formatCurrency() } ?: ""
                progressViewGoals.setBottom(context.getString(R.string.description_current_streak, bonus, biggestStreak.first))
            }
        }

        // Daily Goals
        val meter = goals.meter?.static
        // The view shows progress as swagbucks earned against the meter goal, and the bottom line
        // shows the bonus.
        if (meter != null) {
            progressViewStreak.setTotal(meter.goal.formatCurrency())
            progressViewStreak.setProgress(
                goals.meter!!.swagbucks.formatCurrency(),
                goals.meter!!.swagbucks,
                meter.goal
            )
            progressViewStreak.setBottom(context.getString(R.string.description_daily_goals, meter.bonus.formatCurrency()))
        }
    }

    @Subscribe
    @Suppress("unused")
    fun DailyListReceived(event: DailyListEvent) {
        val dailyList = event.data

        // The highlighted amount is built first so that its length can bound the spans below.
        val earningText = context.getString(R.string.daily_list_status_highlight, dailyList.ptsAward.formatCurrency())
        val message = context.getString(R.string.daily_list_status_message, earningText, dailyList.activitiesRequired)

        val customText = SpannableString(message)
        val color = ContextCompat.getColor(context, R.color.green)
        // Both spans cover the first earningText.length characters. That marks the amount only
        // when the status message format puts it at the start. INCLUSIVE_EXCLUSIVE styles text
        // inserted at the start but not text added at the end.
        customText.setSpan(ForegroundColorSpan(color), 0, earningText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        customText.setSpan(StyleSpan(Typeface.BOLD), 0, earningText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        txtViewStatusMessage.text = customText

        // The total is the number of activities, or 0 when the list is null. The same counts go
        // into the label and the bar.
        progressViewList.setProgress(context.getString(R.string.text_progress_daily, dailyList.activitiesCompleted, dailyList.activities?.size
                ?: 0), dailyList.activitiesCompleted, dailyList.activities?.size ?: 0)
        // The list view uses only the progress line, so the total and bottom texts are blanked.
        progressViewList.setTotal("")
        progressViewList.setBottom("")
        progressViewList.invalidate()
    }

    fun updateVisibility() {
        // Without preferences, visibility is left as it is. With preferences, a missing flag reads
        // as false and hides its section.
        val preferences = InboxDollarsApplication.instance.preferences ?: return

        val isDailyListActive = preferences.getBoolean("is_daily_list_active", false)
        val isDailyGoalsActive = preferences.getBoolean("is_daily_goals_active", false)

        txtDailyGoal.visibility = if (isDailyGoalsActive) View.VISIBLE else View.GONE
        txtTimeRemainingLabel.visibility = if (isDailyGoalsActive) View.VISIBLE else View.GONE
        txtTimeRemaining.visibility = if (isDailyGoalsActive) View.VISIBLE else View.GONE
        progressViewGoals.visibility = if (isDailyGoalsActive) View.VISIBLE else View.GONE
        progressViewStreak.visibility = if (isDailyGoalsActive) View.VISIBLE else View.GONE
        txtViewDetails.visibility = if (isDailyGoalsActive) View.VISIBLE else View.GONE

        txtHeaderTitle.visibility = if (isDailyListActive) View.VISIBLE else View.GONE
        backgroundHeader.visibility = if (isDailyListActive) View.VISIBLE else View.GONE
        progressViewList.visibility = if (isDailyListActive) View.VISIBLE else View.GONE
        txtViewDetailsList.visibility = if (isDailyListActive) View.VISIBLE else View.GONE

        // This is the same rule as the lines above it, written as a negation.
        txtViewStatusMessage.visibility = if (!isDailyListActive) View.GONE else View.VISIBLE
    }

    /**
     * This must run exactly once per presenter. Calling it again would add a second sheet
     * callback, and refreshSession would then fire twice per half-expanded state.
     */
    fun bindViews() {
        progressViewGoals = ButterKnife.findById<DailyProgressView>(context, R.id.progress_view_tray_goals)
        progressViewStreak = ButterKnife.findById<DailyProgressView>(context, R.id.progress_view_tray_streaks)
        progressViewList = ButterKnife.findById<DailyProgressView>(context, R.id.progress_view_list)
        progressViewList.setProgressStyle(DailyProgressView.ProgressStyle.Size2.SMALL)

        grpDailyListTray = ButterKnife.findById<ViewGroup>(context, R.id.grp_daily_list_tray)

        bottomSheet = ButterKnife.findById<NestedScrollView>(context, R.id.bottom_sheet_daily_goals)
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        // With skipCollapsed set, a sheet dragged down goes to hidden instead of stopping at
        // collapsed. isFitToContents sizes the expanded state to the content.
        bottomSheetBehavior.setSkipCollapsed(true)
        bottomSheetBehavior.isFitToContents = true
        // These views are looked up inside the tray group. requireViewById throws if an id is
        // missing.
        txtViewDetails = grpDailyListTray.requireViewById(R.id.txt_view_details)
        txtViewDetailsList = grpDailyListTray.requireViewById(R.id.txt_view_details_list)
        txtViewStatusMessage = grpDailyListTray.requireViewById(R.id.txt_status_message)
        txtTimeRemaining = grpDailyListTray.requireViewById(R.id.txt_remaining_time_value)
        txtTimeRemainingLabel = grpDailyListTray.requireViewById(R.id.txt_remaining_time_label)
        txtDailyGoal = grpDailyListTray.requireViewById(R.id.txt_daily_goal)
        txtHeaderTitle = grpDailyListTray.requireViewById(R.id.txt_header_title)
        backgroundHeader = grpDailyListTray.requireViewById(R.id.background_header)

        // The bundle tells the destination which daily section opened it. The list button below
        // sends its own value.
        val dailyGoalBundle = Bundle()
        dailyGoalBundle.putString("daily_type", "daily_goal")

        txtViewDetails.text = Html.fromHtml(context.getString(R.string.view_details))
        txtViewDetails.setOnClickListener {
            // Before navigating, the click collapses the sheet and scrolls it back to the top, so
            // the sheet is reset when the user returns.
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            bottomSheet.fullScroll(View.FOCUS_UP)

            DeepLinkRouter.navigateWithBundle(
                context,
                (context as BaseActivity).appPreferences,
                NavigationPath.DailyList.path,
                PreferenceFlags(false, true, true),
                dailyGoalBundle
            )
        }

        val dailyListBundle = Bundle()
        dailyListBundle.putString("daily_type", "daily_list")

        txtViewDetailsList.text = Html.fromHtml(context.getString(R.string.view_details))
        txtViewDetailsList.setOnClickListener {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            bottomSheet.fullScroll(View.FOCUS_UP)

            DeepLinkRouter.navigateWithBundle(
                context,
                (context as BaseActivity).appPreferences,
                NavigationPath.DailyList.path,
                PreferenceFlags(false, true, true),
                dailyListBundle
            )
        }

        // Refresh the session once the sheet settles half expanded.
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit

            // Only the half-expanded state triggers a refresh. Sliding and every other state are
            // ignored.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (BottomSheetBehavior.STATE_HALF_EXPANDED == newState) {
                    refreshSession()
                }
            }
        })
    }

    fun refreshSession() {
        // Sends two requests with the same numeric argument. The session is read from the registry
        // fresh for each call.
        val service = ProviderModule.providePrimaryService()
        service.loadHistory(54, ViewModelRegistry.get(AccountStore::class.java).session)
        service.updateSession(54, ViewModelRegistry.get(AccountStore::class.java).session)
    }

    fun updateCountdown() {
        // The time advances by the real time elapsed since the last tick, including sleep, so the
        // display counts on from the value set in init.
        val nowElapsedMs = SystemClock.elapsedRealtime()
        serverDateTime = serverDateTime.plus(nowElapsedMs - lastTickElapsedMs)
        lastTickElapsedMs = nowElapsedMs

        // Midnight is taken in the DateTime's own zone. For example, 22:15:30 gives 23:59:59.999
        // plus one millisecond, an interval of 1h44m30s.
        val midnight = serverDateTime.plusDays(1).withTimeAtStartOfDay()
        val duration = Interval(serverDateTime, midnight)

        // The formatter is forced to UTC so that the millisecond count prints as a plain clock
        // reading, without a local zone offset.
        txtTimeRemaining.text = DateFormatUtils.timeFormatter.withZoneUTC().print(duration.toDurationMillis())
    }

    @Subscribe
    fun onDailyTrayShownEvent(e: DailyTrayShownEvent) {
        updateVisibility()
    }

    class StreakOrder : Comparator<Pair<Int?, Int>> {
        /**
         * Sorts ascending by threshold. compareValues puts nulls first, but the caller has already
         * removed them.
         */
        override fun compare(o: Pair<Int?, Int>, o1: Pair<Int?, Int>): Int {
            return compareValues(o.first, o1.first)
        }
    }

    /**
     * Updates the countdown and then reschedules itself, so the loop repeats every second until
     * onDestroy removes the callbacks.
     */
    override fun run() {
        updateCountdown()
        handler.postDelayed(this, refreshDelayMs)
    }
}
