/*
 * Holds one channel's daily goals as LiveData fed by an event bus. refreshGoals only asks the
 * service from providePrimaryService to load them. The result arrives later as a DailyGoalsEvent,
 * which dailyGoalsReceived posts into goalsData. The view model registers on the bus when it is
 * built and unregisters in onCleared, so those two calls must stay paired.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanletix.android.inboxdollars.networking.events.DailyGoalsEvent
import com.lanletix.android.inboxdollars.networking.teltelin.models.DailyGoals
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity
import com.squareup.otto.Subscribe
import java.lang.ref.WeakReference

class DailyGoalsViewModel(baseActivity: BaseActivity?, val channelIndex: Int) : ViewModel() {
    private val activityRef = WeakReference(baseActivity)

    private val goalsData = MutableLiveData<DailyGoals?>()
    val goals = goalsData as LiveData<DailyGoals?>

    init {
        BusProvider.getBus().register(this)
    }

    fun refreshGoals() = providePrimaryService()
        .loadDailyGoals(channelIndex, ViewModelRegistry.get(AccountStore::class.java).session)

    @Subscribe
    fun dailyGoalsReceived(event: DailyGoalsEvent) {
        // postValue can be called from any thread the bus delivers on, and only the latest value
        // reaches observers.
        goalsData.postValue(event.dailyGoals)
    }

    override fun onCleared() {
        super.onCleared()
        BusProvider.getBus().unregister(this)
    }

    companion object {
        class DailyGoalsFactory(
            baseActivity: BaseActivity?,
            val channelIndex: Int
        ) : ViewModelProvider.NewInstanceFactory() {
            private val activityRef = WeakReference(baseActivity)
            /**
             * Builds the view model with the activity if it is still reachable and with null
             * otherwise.
             */
            override fun <T : ViewModel?> create(modelClass: Class<T>): T =
                DailyGoalsViewModel(
                    activityRef.get(),
                    channelIndex
                ) as T
        }
    }
}
