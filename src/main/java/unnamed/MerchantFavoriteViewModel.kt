/*
 * Tracks whether one merchant is a favorite. toggleFavorite sends a request chosen by the current
 * state but never changes that state itself. The state changes only through setFavorite or a
 * MerchantFavoriteUpdatedEvent delivered to a separate subscriber object. That subscriber is
 * registered on the bus in init and unregistered in onCleared.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanletix.android.inboxdollars.networking.events.MerchantFavoriteUpdatedEvent
import com.squareup.otto.Subscribe
import java.lang.ref.WeakReference

class MerchantFavoriteViewModel(val channelIndex: Int) : ViewModel() {
    /**
     * null means the state is not yet known, before setFavorite or a bus event has supplied it.
     */
    private val favoriteState: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(null)
    val favorite: LiveData<Boolean?> = favoriteState
    /**
     * A separate object is registered on the bus so that the bus holds only a weak path back to
     * this model.
     */
    private val favoriteSubscriber: FavoriteUpdateSubscriber = FavoriteUpdateSubscriber(
        WeakReference(
            this
        )
    )

    init {
        BusProvider.getBus().register(favoriteSubscriber)
    }

    fun setFavorite(favorite: Boolean) {
        // postValue applies asynchronously, so a toggleFavorite called right after may still read
        // the old value.
        favoriteState.postValue(favorite)
    }

    fun toggleFavorite(merchantId: Int) {
        // Only an explicit true takes this branch; both false and the initial null fall through to
        // favoriteMerchant.
        if (favoriteState.value == true) {
            val service = ProviderModule.providePrimaryService()
            service.trackMerchantView(
                channelIndex,
                ViewModelRegistry.get(AccountStore::class.java)
                    .session, merchantId
            )
        } else {
            val service = ProviderModule.providePrimaryService()
            service.favoriteMerchant(
                channelIndex,
                ViewModelRegistry.get(AccountStore::class.java)
                    .session, merchantId
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        BusProvider.getBus().unregister(favoriteSubscriber)
    }

    companion object {
        class Factory(val channelIndex: Int) : ViewModelProvider.NewInstanceFactory() {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return MerchantFavoriteViewModel(channelIndex) as T
            }
        }

        // Holds the view model weakly so the bus registration does not keep it alive
        class FavoriteUpdateSubscriber(val viewModelRef: WeakReference<MerchantFavoriteViewModel>) {
            @Subscribe
            fun onMerchantFavoriteUpdatedEvent(event: MerchantFavoriteUpdatedEvent) {
                // If the model has already been collected, get() returns null and the event is
                // dropped.
                viewModelRef.get()?.favoriteState?.let {
                    it.postValue(event.isFavorite)
                }
            }
        }
    }
}
