/*
 * Extends ShopListViewModel with one merchant's details, exposed as read-only LiveData views over
 * private MutableLiveData. loadDetails and toggleFavorite only ask the primary service to act.
 * Results come back as bus events, which the nested MerchantEventSubscriber posts into the fields.
 * The subscriber is registered at construction and unregistered in onCleared, and it reaches the
 * view model only through a weak reference.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanletix.android.inboxdollars.networking.events.MerchantDetailsEvent
import com.lanletix.android.inboxdollars.networking.events.MerchantFavoriteUpdatedEvent
import com.lanletix.android.inboxdollars.networking.teltelin.models.MerchantCoupon
import com.lanletix.android.inboxdollars.networking.teltelin.models.MerchantDeal
import com.lanletix.android.inboxdollars.networking.teltelin.models.MerchantDetails
import com.squareup.otto.Subscribe
import java.lang.ref.WeakReference

class MerchantViewModel(channelIndex: Int) : ShopListViewModel(channelIndex) {
    /**
     * A separate subscriber holds this view model weakly, so a bus that still holds the subscriber
     * does not keep the view model reachable.
     */
    private val eventSubscriber2 = MerchantEventSubscriber(WeakReference(this))

    private val couponsData = MutableLiveData<List<MerchantCoupon>>()
    val coupons = couponsData as LiveData<List<MerchantCoupon>>

    private val dealsData = MutableLiveData<List<MerchantDeal>>()
    val deals = dealsData as LiveData<List<MerchantDeal>>

    private val titleData = MutableLiveData<String>()
    val title = titleData as LiveData<String>

    private val subtitleData = MutableLiveData<String>()
    val subtitle = subtitleData as LiveData<String>

    private val addressData = MutableLiveData<String>()
    val address = addressData as LiveData<String>

    private val phoneData = MutableLiveData<String>()
    val phone = phoneData as LiveData<String>

    private val emailData = MutableLiveData<String>()
    val email = emailData as LiveData<String>

    private val websiteData = MutableLiveData<String>()
    val website = websiteData as LiveData<String>

    private val descriptionData = MutableLiveData<String>()
    val description = descriptionData as LiveData<String>

    private val toolbarBackgroundData = MutableLiveData<String?>()
    val toolbarBackground = toolbarBackgroundData as LiveData<String?>

    /**
     * Starts as null, and toggleFavorite treats null like false and adds the merchant.
     */
    private val favoriteData = MutableLiveData<Boolean?>(null)
    val favorite = favoriteData as LiveData<Boolean?>

    private val summaryData = MutableLiveData<OnlineTerms?>(null)
    val summary = summaryData as LiveData<OnlineTerms?>

    val detailsData = MutableLiveData<MerchantDetails?>()
    val details = detailsData as LiveData<MerchantDetails?>

    init {
        BusProvider.getBus().register(eventSubscriber2)
    }

    /**
     * Returns nothing; the details arrive later through onMerchantDetailsEvent.
     */
    fun loadDetails(merchantId: Int) {
        ProviderModule.providePrimaryService()
            .loadMerchantDetails(
                channelIndex,
                ViewModelRegistry.get(AccountStore::class.java).session,
                merchantId
            )
    }

    /**
     * Sets the flag locally and sends no request to the service.
     */
    fun setFavorite(favorite: Boolean) {
        favoriteData.postValue(favorite)
    }

    fun toggleFavorite(merchantId: Int) {
        // Reads the current value, so a toggle made before an earlier postValue lands still sees
        // the old state; true removes, while false or null adds.
        if (favoriteData.value == true) {
            ProviderModule.providePrimaryService()
                .removeFavoriteMerchant(
                    channelIndex,
                    ViewModelRegistry.get(AccountStore::class.java).session,
                    merchantId
                )
        } else {
            ProviderModule.providePrimaryService()
                .addFavoriteMerchant(
                    channelIndex,
                    ViewModelRegistry.get(AccountStore::class.java).session,
                    merchantId
                )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Matches the register in init, so the bus drops its reference to the subscriber.
        BusProvider.getBus().unregister(eventSubscriber2)
    }

    companion object {
        class ChannelFactory(val channelIndex: Int) : ViewModelProvider.NewInstanceFactory() {
            /**
             * The unchecked cast holds only when modelClass is MerchantViewModel or one of its
             * supertypes.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T = MerchantViewModel(channelIndex) as T
        }

        /**
         * Each handler does nothing once the view model has been collected.
         */
        class MerchantEventSubscriber(val viewModelRef: WeakReference<MerchantViewModel>) {
            @Subscribe
            @Suppress("UNUSED")
            fun onMerchantDetailsEvent(event: MerchantDetailsEvent) {
                viewModelRef.get()?.let { viewModer ->
                    val merch = event.merchantDetails.merchant
                    viewModer.couponsData.postValue(merch.coupons)
                    viewModer.dealsData.postValue(merch.deals)
                    viewModer.descriptionData.postValue(merch.description)
                    // Cashback text is preferred, with the formatted payout as the fallback when
                    // it is null.
                    viewModer.subtitleData.postValue(
                        merch.payoutCashback ?: merch.payoutFormatted
                    )
                    // The sale figures follow the same preference.
                    viewModer.addressData.postValue(
                        merch.saleCashback ?: merch.saleFormatted
                    )
                    // The phone field gets the click URL, email gets the merchant name and website
                    // gets the color logo URL.
                    viewModer.phoneData.postValue(merch.clickUrl)
                    viewModer.emailData.postValue(merch.merchantName)
                    viewModer.websiteData.postValue(merch.colorLogoImageUrl)
                    viewModer.toolbarBackgroundData.postValue(merch.bgImageUrl)
                    viewModer.favoriteData.postValue(merch.isFavorite)
                    // The summary bundles the logo, name, click URL, formatted payout and terms
                    // into one OnlineTerms.
                    val onlineTerms = OnlineTerms(
                        merch.colorLogoImageUrl,
                        merch.merchantName,
                        merch.clickUrl, merch.payoutFormatted, merch.terms
                    )
                    viewModer.summaryData.postValue(onlineTerms)
                }
            }

            @Subscribe
            @Suppress("UNUSED")
            fun onMerchantFavoriteUpdatedEvent(event: MerchantFavoriteUpdatedEvent) {
                // A favorite update touches only favoriteData and leaves the other fields as they
                // are.
                viewModelRef.get()?.let { viewModer ->
                    viewModer.favoriteData.postValue(event.isFavorite)
                }
            }
        }
    }
}
