/*
 * Extends the channel's shop list with a fallback: postProcess watches responses for the main
 * list, and when one has an empty merchant list, popular shops load into items2. loadFavorites
 * fills the main list with sections, and the nested factory builds the model for a channel index.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanletix.android.inboxdollars.models.ListItem
import com.lanletix.android.inboxdollars.networking.teltelin.models.MerchantsResponse

@Suppress("UNCHECKED_CAST")
class MerchantsViewModel(channelIndex: Int) : ShopListViewModel(channelIndex) {

    private val mutableItems2 = MutableLiveData<List<ListItem>>(listOf())
    val items2: LiveData<List<ListItem>> = mutableItems2

    override fun postProcess(
        sort: String,
        destination: MutableLiveData<List<ListItem>>,
        addSections: Boolean,
        body: MerchantsResponse?
    ) {
        // Only main-list responses trigger this; the popular load targets mutableItems2, so its
        // response never loops back. A null merchant list does not count as empty.
        if (mutableItems == destination && body != null) {
            if (body.merchants?.isEmpty() == true) {
                loadShops("popular", mutableItems2, false)
            }
        }
    }

    fun loadFavorites() {
        loadShops("favorites", mutableItems, true)
    }

    companion object {
        class ChannelViewModelFactory(
            val channelIndex: Int,
        ) : ViewModelProvider.NewInstanceFactory() {
            /**
             * Returns a MerchantsViewModel whatever class is requested; the cast is unchecked,
             * hence the suppression on the class.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                MerchantsViewModel(channelIndex) as T
        }
    }
}
