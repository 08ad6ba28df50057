/*
 * Loads channel lists by calling the inherited loadShops with a sort key, a target LiveData, a
 * loading flag and, for "all", section headers. Featured results go to the separate channelList
 * without a loading indicator, while all and popular both feed the parent's mutableItems.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanletix.android.inboxdollars.models.ListItem

class ChannelListViewModel(channelIndex: Int) : ShopListViewModel(channelIndex) {
    /**
     * Starts as an empty list, so observers get a non-null value before the first featured load.
     */
    private val channelListData: MutableLiveData<List<ListItem>> =
        MutableLiveData<List<ListItem>>(emptyList())
    val channelList: LiveData<List<ListItem>>
        get() = channelListData

    fun loadAllChannels() {
        loadShops(sort = "all", destination = mutableItems, showLoading = true, addSections = true)
    }
    fun loadFeaturedChannels() {
        loadShops(sort = "featured", destination = channelListData, showLoading = false)
    }
    fun loadPopularChannels() {
        loadShops(sort = "popular", destination = mutableItems, showLoading = true)
    }

    companion object {
        class Factory(val channelIndex: Int) : ViewModelProvider.NewInstanceFactory() {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return ChannelListViewModel(channelIndex) as T
            }
        }
    }
}
