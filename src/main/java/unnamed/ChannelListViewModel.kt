package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanletix.android.inboxdollars.models.ListItem

class ChannelListViewModel(channelIndex: Int) : ShopListViewModel(channelIndex) {
    private val channelListData: MutableLiveData<List<ListItem?>?> =
        MutableLiveData<List<ListItem?>?>(emptyList())
    val channelList: LiveData<List<ListItem?>?>
        get() = channelListData

    fun loadAllChannels() {
        // "all" and "popular" both publish into mutableItems, so whichever finishes last wins.
        // Only "all" forces a refresh.
        loadShops(channelType = "all", listener = mutableItems, allChannels = true, refresh = true)
    }
    fun loadFeaturedChannels() {
        // Featured channels go to channelListData, separate from the shared item list.
        loadShops(channelType = "featured", listener = channelListData, allChannels = false)
    }
    fun loadPopularChannels() {
        loadShops(channelType = "popular", listener = mutableItems, allChannels = true)
    }

    companion object {
        class Factory(val channelIndex: Int) : ViewModelProvider.NewInstanceFactory() {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return ChannelListViewModel(channelIndex) as T
            }
        }
    }
}
