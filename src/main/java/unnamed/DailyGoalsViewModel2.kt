/*
 * Holds daily-goal screen state: network requests go through the primary service, and their
 * results return as bus events whose handlers post the payloads into LiveData. Creating the model
 * registers it on the bus and starts a self-rescheduling handler tick that publishes a running
 * clock once per second. The clock starts from the device's current time and advances by elapsed
 * realtime between ticks. onCleared must undo both the bus registration and the tick, or the bus
 * and the handler keep referencing a cleared model.
 */
package unnamed

import android.os.Handler
import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanletix.android.inboxdollars.networking.events.DailyGoalBonusClaimedEvent
import com.lanletix.android.inboxdollars.networking.events.DailyGoalDetailsEvent
import com.lanletix.android.inboxdollars.networking.events.DailyGoalsEvent
import com.lanletix.android.inboxdollars.networking.events.DailyListEvent
import com.lanletix.android.inboxdollars.networking.teltelin.models.DailyGoalDetails
import com.lanletix.android.inboxdollars.networking.teltelin.models.DailyGoals
import com.lanletix.android.inboxdollars.networking.teltelin.models.DailyList
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity
import com.squareup.otto.Subscribe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import java.lang.ref.WeakReference

class DailyGoalsViewModel(
    activity: BaseActivity?,
    val channelIndex: Int
) : ViewModel(), Runnable {
    /**
     * Weak so a model that outlives its activity does not keep it in memory; get() can return
     * null.
     */
    private val activityRef: WeakReference<BaseActivity?> = WeakReference(activity)
    private val dailyListData: MutableLiveData<DailyList?> = MutableLiveData()
    val dailyList: LiveData<DailyList?> = dailyListData
    private val dailyGoalsData: MutableLiveData<DailyGoals?> = MutableLiveData()
    val dailyGoals: LiveData<DailyGoals?> = dailyGoalsData
    private val dailyGoalDetailsData: MutableLiveData<DailyGoalDetails?> = MutableLiveData()
    val dailyGoalDetails: LiveData<DailyGoalDetails?> = dailyGoalDetailsData
    private val serverDateTimeData: MutableLiveData<DateTime?> = MutableLiveData()
    val serverDateTime: LiveData<DateTime?> = serverDateTimeData
    private val bonusClaimedData: MutableLiveData<Boolean?> = MutableLiveData()
    val bonusClaimed: LiveData<Boolean?> = bonusClaimedData
    /**
     * The no-argument Handler binds to the creating thread's Looper, so the model must be built on
     * a thread that has one, and every tick runs there.
     */
    private val handler: Handler = Handler()
    private var currentDateTime: DateTime = DateTime.now()
    /**
     * Paired with currentDateTime: it is the elapsed-realtime reading taken when currentDateTime
     * was last advanced, so the two must always be updated together.
     */
    private var lastTickElapsedMs: Long = SystemClock.elapsedRealtime()

    init {
        BusProvider.getBus().register(this)
        // Queues the first tick rather than running it inline, so the clock is published on the
        // next loop pass; run then reposts itself.
        handler.post(this)
    }

    // The Claim button's call: claims the monthly bonus (apm-120), whose result comes back as
    // DailyGoalBonusClaimedEvent and ends the button's progress through bonusClaimed.
    fun requestDailyData() {
        val service = ProviderModule.providePrimaryService()
        service.claimDailyGoalBonus(
            channelIndex,
            ViewModelRegistry.get(AccountStore::class.java).session
        )
    }

    @Subscribe
    fun dailyGoalBonusClaimedReceived(event: DailyGoalBonusClaimedEvent) {
        // The result reaches bonusClaimed about 200 ms after the event arrives, and postValue is
        // needed because the coroutine runs off the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            delay(200L)
            bonusClaimedData.postValue(event.success)
        }
    }

    @Subscribe
    fun dailyGoalDetailsReceived(it: DailyGoalDetailsEvent) {
        // Days left never goes below zero
        dailyGoalDetailsData.postValue(
            it.dailyGoalDetails.copy(
                bonusPage = it.dailyGoalDetails.bonusPage.copy(
                    daysLeft = with(it.dailyGoalDetails.bonusPage.daysLeft) {
                        // For example, -3 becomes 0 and 5 stays 5; copy keeps every other field of
                        // the details and of bonusPage unchanged.
                        if (this < 0) 0 else this
                    }
                )
            )
        )
    }

    @Subscribe
    fun dailyGoalsReceived(it: DailyGoalsEvent) {
        dailyGoalsData.postValue(it.dailyGoals)
    }

    @Subscribe
    fun dailyListReceived(it: DailyListEvent) {
        dailyListData.postValue(it.dailyList)
    }

    /**
     * Sends three requests in this order, each reading the current session again; nothing is
     * returned here, and any responses arrive separately.
     */
    fun refreshDailyData() {
        val service = ProviderModule.providePrimaryService()
        service.loadHistory(
            channelIndex,
            ViewModelRegistry.get(AccountStore::class.java).session
        )
        service.updateSession(
            channelIndex,
            ViewModelRegistry.get(AccountStore::class.java).session
        )
        service.checkSession(
            channelIndex,
            ViewModelRegistry.get(AccountStore::class.java).session
        )
    }


    override fun onCleared() {
        super.onCleared()
        // Without this the postDelayed loop in run keeps rescheduling itself and holds the model
        // alive.
        handler.removeCallbacks(this)
        BusProvider.getBus().unregister(this)
    }

    // Ticks the local clock once per interval
    override fun run() {
        advanceDateTime()
        // Rescheduling happens after advancing, so a late tick does not lose time; a tick that
        // fires after 1,050 ms adds 1,050 ms, not 1,000.
        handler.postDelayed(this, REFRESH_INTERVAL_MS)
    }

    fun advanceDateTime() {
        // Every tick adds the real time elapsed since the last tick, including sleep.
        val nowElapsedMs = SystemClock.elapsedRealtime()
        // DateTime.plus(Long) adds milliseconds and returns a new instance.
        currentDateTime = currentDateTime.plus(nowElapsedMs - lastTickElapsedMs)
        lastTickElapsedMs = nowElapsedMs
        // postValue dispatches asynchronously, and several posts made before dispatch collapse to
        // the latest value.
        serverDateTimeData.postValue(currentDateTime)
    }

    companion object {
        const val REFRESH_INTERVAL_MS: Long = 1000

        class Factory(
            activity: BaseActivity?,
            val channelIndex: Int
        ) : ViewModelProvider.NewInstanceFactory() {
            /**
             * The factory also keeps the activity weakly, so create passes whatever is still
             * alive, possibly null.
             */
            private val activityRef: WeakReference<BaseActivity?> = WeakReference(activity)
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return DailyGoalsViewModel(activityRef.get(), channelIndex) as T
            }
        }
    }
}
