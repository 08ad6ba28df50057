/*
 * Backs a merchant list screen. loadShops and toggleFavorite send requests through the primary
 * service and record a descriptor, keyed by sort string or merchant id, naming the LiveData that
 * should receive the outcome. A bus subscriber is registered at construction and unregistered in
 * onCleared. When a MerchantsEvent or MerchantFavoriteUpdatedEvent arrives, it looks up that
 * descriptor and posts the new list there. Merchant lists can be split into alphabetical Section
 * rows, which are also published on sections, and subclasses can hook postProcess after each
 * merchant response.
 */
package unnamed

import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication
import com.lanletix.android.inboxdollars.models.ListItem
import com.lanletix.android.inboxdollars.models.Section
import com.lanletix.android.inboxdollars.networking.events.MerchantFavoriteUpdatedEvent
import com.lanletix.android.inboxdollars.networking.events.MerchantsEvent
import com.lanletix.android.inboxdollars.networking.teltelin.TeltelinServiceInterface
import com.lanletix.android.inboxdollars.networking.teltelin.models.Merchant
import com.lanletix.android.inboxdollars.networking.teltelin.models.MerchantComparator
import com.lanletix.android.inboxdollars.networking.teltelin.models.MerchantsResponse
import com.squareup.otto.Subscribe
import java.lang.ref.WeakReference
import java.util.Locale
import unnamed.ProviderModule.providePrimaryService
import unnamed.ViewModelRegistry.get

/**
 * channelIndex is passed to every service call made here; the class is open so subclasses can
 * override postProcess.
 */
open class ShopListViewModel(val channelIndex: Int) : ViewModel() {

    companion object {
        /**
         * Holds the view model only weakly, so the bus holding this subscriber does not keep the
         * view model reachable; once it is collected, events are ignored.
         */
        class EventSubscriber(
            val viewModelRef: WeakReference<ShopListViewModel>
        ) {
            @Subscribe
            fun onMerchantFavoriteUpdatedEvent(event: MerchantFavoriteUpdatedEvent) {
                // Only merchants recorded by toggleFavorite are handled, and only while their
                // destination LiveData is still reachable.
                viewModelRef.get()?.let { viewModel ->
                    viewModel.favoriteRequests[event.merchantId]?.let { favoriteRequest ->
                        favoriteRequest.destination.get()?.apply {
                            // Flips isFavorite on the item at the recorded position if it is a
                            // Merchant; its id is not compared, so the position must still point
                            // at that merchant. A Section at that index stays as it is.
                            postValue(
                                value?.mapIndexed { index, listItem ->
                                    if (index == favoriteRequest.position && listItem is Merchant) {
                                        listItem.copy(isFavorite = !listItem.isFavorite)
                                    } else {
                                        listItem
                                    }
                                }
                            )
                        }
                    }
                }
            }

            @Suppress("DEPRECATION")
            @Subscribe
            fun onMerchantsEvent(event: MerchantsEvent) {
                // The event's sort selects the request made by loadShops with the same sort; an
                // unmatched sort posts nothing but still clears the loading flag below.
                viewModelRef.get()?.let { viewModel ->
                    viewModel.listRequests[event.sort]?.let { listRequest ->
                        if (event.merchants.status != TeltelinServiceInterface.SUCCESS_CODE) {
                            listRequest.destination.get()?.postValue(emptyList())
                        } else {
                            if (listRequest.addSections) {
                                // A Section is inserted only when the group changes between
                                // consecutive merchants; for names in the order Apple, Avon, Bose
                                // the list becomes Section A, Apple, Avon, Section B, Bose.
                                var lastGroup: String? = null

                                val shopList = ArrayList<ListItem>()

                                val context: Context = InboxDollarsApplication.instance

                                event.merchants.merchants.sortedWith(MerchantComparator())
                                    .forEach { merchant ->
                                        // Section title: the first letter, or a shared title for digits and other characters
                                        val group =
                                            merchant.merchantName.uppercase(Locale.getDefault())
                                                .toCharArray()
                                                .firstOrNull()
                                                .let { firstChar ->
                                                    when {
                                                        // An empty name has no first character and falls
                                                        // into the special-character section.
                                                        firstChar == null -> {
                                                            context.getString(R.string.section_special_character)
                                                        }
                                                        firstChar.isDigit() -> {
                                                            context.getString(R.string.section_digit)
                                                        }
                                                        firstChar.isLetter() -> {
                                                            "$firstChar".capitalize()
                                                        }
                                                        else -> context.getString(R.string.section_special_character)
                                                    }
                                                }
                                        // Grouping is by adjacency, so a group that reappears
                                        // after another group gets a second Section with the same
                                        // title.
                                        if (group != lastGroup) {
                                            shopList.add(
                                                Section(
                                                    group
                                                )
                                            )
                                        }
                                        lastGroup = group
                                        shopList.add(merchant)
                                    }
                                val shops = shopList

                                listRequest.destination.get()?.postValue(shops)

                                // Only the Section rows, in list order, are published on sections.
                                viewModel.mutableSections.postValue(shops.mapNotNull { it as? Section })
                            } else {
                                listRequest.destination.get()?.postValue(
                                    event.merchants.merchants
                                )
                            }
                        }
                        // Runs after both success and failure; if the destination was collected,
                        // subclasses receive a new MutableLiveData with no value instead.
                        viewModel.postProcess(
                            event.sort,
                            listRequest.destination.get() ?: MutableLiveData(),
                            listRequest.addSections,
                            event.merchants,
                        )
                    }

                    // Cleared whenever the view model is alive, even when no request matched the
                    // event's sort.
                    viewModel.loadingState.postValue(false)
                }
            }
        }

        /**
         * The destination is weak, so a collected LiveData simply receives nothing.
         */
        data class RequestListDescriptor(
            val destination: WeakReference<MutableLiveData<List<ListItem>>>,
            val addSections: Boolean,
        )

        data class RequestFavoriteDescriptor(
            val destination: WeakReference<MutableLiveData<List<ListItem>>>,
            val position: Int
        )
    }

    /**
     * Mutable backing fields are protected so subclasses can post to them, while the public
     * properties expose read-only LiveData.
     */
    protected val loadingState = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingState

    protected val mutableItems: MutableLiveData<List<ListItem>> = MutableLiveData(emptyList())
    val items: LiveData<List<ListItem>> = mutableItems

    protected val mutableSections: MutableLiveData<List<Section>> = MutableLiveData(emptyList())
    val sections: LiveData<List<Section>> = mutableSections

    /**
     * Keyed by sort string: a second loadShops with the same sort replaces the earlier descriptor,
     * so only the latest destination receives that response.
     */
    private val listRequests: MutableMap<String, RequestListDescriptor> = mutableMapOf()

    /**
     * Keyed by merchant id: toggling the same merchant again before its event arrives replaces the
     * stored position.
     */
    private val favoriteRequests: MutableMap<Int, RequestFavoriteDescriptor> = mutableMapOf()

    private val eventSubscriber = EventSubscriber(WeakReference(this))

    init {
        BusProvider.getBus().register(eventSubscriber)
    }

    fun loadShops(
        sort: String,
        destination: MutableLiveData<List<ListItem>>,
        showLoading: Boolean,
        addSections: Boolean = false,
    ) {
        // Only raises the flag; the merchants event handler lowers it whether or not showLoading
        // was set.
        if (showLoading) {
            loadingState.postValue(true)
        }
        // Nothing is returned here; the list is applied when a MerchantsEvent with this sort
        // reaches the subscriber.
        providePrimaryService().getMerchants(
            channelIndex,
            get(AccountStore::class.java).session,
            sort,
        )
        listRequests[sort] = RequestListDescriptor(
            WeakReference(destination),
            addSections,
        )
    }

    /**
     * Empty hook called after each handled merchants response, with body as received.
     */
    open fun postProcess(
        sort: String,
        destination: MutableLiveData<List<ListItem>>,
        addSections: Boolean = false,
        body: MerchantsResponse?,
    ) {

    }

    /**
     * Opens the details screen for the merchant by id, then logs an analytics event carrying the
     * merchant name.
     */
    fun selectShop(merchant: Merchant) {
        val details = MerchantDetailsFragment.newInstance(
            bundleOf(
                MerchantDetailsFragment.merchantIdKey to merchant.merchantId
            )
        )
        BusProvider.getNavigationBus().showFragment(details, false, true, true)

        InboxDollarsApplication.instance.apply {
            logRawEvent(
                getString(R.string.shop_selected_event_analytics),
                bundleOf(
                    getString(R.string.merchant_name_param_analytics) to merchant.merchantName,
                )
            )
        }
    }

    fun toggleFavorite(
        item: Merchant,
        position: Int,
        destination: LiveData<List<ListItem>> = mutableItems
    ) {
        // The request is the opposite of the item's current state: a favorite is removed, and a
        // non-favorite is added.
        if (item.isFavorite) {
            providePrimaryService().removeFavoriteMerchant(
                channelIndex,
                get(AccountStore::class.java).session,
                item.merchantId,
            )
        } else {
            providePrimaryService().addFavoriteMerchant(
                channelIndex,
                get(AccountStore::class.java).session,
                item.merchantId,
            )
        }

        // Only a MutableLiveData can be updated when the event arrives; for a read-only LiveData
        // the service call is still made but the list is not changed.
        if (destination is MutableLiveData) {
            favoriteRequests[item.merchantId] =
                RequestFavoriteDescriptor(WeakReference(destination), position)
        }
    }

    /**
     * Pairs with the registration in init, so the bus stops delivering events to this subscriber.
     */
    override fun onCleared() {
        super.onCleared()

        BusProvider.getBus().unregister(eventSubscriber)
    }
}
