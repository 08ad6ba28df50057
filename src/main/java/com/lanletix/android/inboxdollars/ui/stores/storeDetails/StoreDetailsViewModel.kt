/*
 * Backs a store details screen: each public method starts work through launchBlock, collects a
 * repository or combiner flow and publishes each result with setState. Offer loading first shows
 * the paged offers alone, then a combined model that is also kept in uiState. Adding a merchant
 * updates offers inside that stored model, so it depends on loadStoreOffers having run.
 */
package com.lanletix.android.inboxdollars.ui.stores.storeDetails

import android.widget.CheckBox
import com.lanletix.android.inboxdollars.newBase.BaseViewModel
import com.lanletix.android.inboxdollars.newBase.ViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import unnamed.DispatcherProvider
import unnamed.MerchantRepository
import unnamed.OffersCombiner
import unnamed.StoreUiState
import unnamed.TabsModel

@HiltViewModel
class StoreDetailsViewModel @Inject constructor(
    private val repository: MerchantRepository,
    private val uploadReceiptUseCase: OffersCombiner,
    contextProviders: DispatcherProvider
) : BaseViewModel(contextProviders) {

    /**
     * Latest combined offer model. It starts empty, so addMerchant marks nothing until
     * loadStoreOffers has emitted a combined model.
     */
    private var uiState = TabsModel(listOf())
    fun loadStoreOffers(merchantID: String) {
        launchBlock {
            // Each paged emission is published at once. The nested combine is collected in full
            // before the next paged emission is handled, because collect processes values one at a
            // time.
            repository.getInStoreOffersPaged(merchantID).collect { responseOffer ->
                val offerList = responseOffer?.data ?: listOf()
                setState(
                    StoreUiState.DetailsSuccess(
                        TabsModel(offerList)
                    )
                )
                // Show the base offers first, then publish the full model once the other lists arrive.
                combine(
                    repository.getInStoreOffersSorted(merchantID),
                    repository.getInStoreCategories(merchantID),
                    repository.getInStoreOffers(merchantID),
                ) { responseSorted, responseCategories, responseSpecial ->
                    TabsModel(
                        responseOffer?.data ?: listOf(),
                        responseSorted?.data,
                        responseCategories?.data,
                        responseSpecial?.data
                    )
                }.collect { model ->
                    uiState = model
                    // combine emits once all three flows have produced a value, and again whenever
                    // any of them emits. Each result is paired with the paged list captured above.
                    setState(
                        StoreUiState.DetailsSuccess(uiState)
                    )
                }

            }
        }
    }

    fun addMerchant(id: String) {
        launchBlock {
            repository.addOrRemoveMerchant(id).collect { response ->
                if (response?.isSuccess == true) {
                    // Flags are set in place on the offer objects already held by uiState, matched
                    // by offerID against the id sent to addOrRemoveMerchant. The same model is
                    // then republished.
                    uiState.all?.find { it.offerID == id }?.addedToList = true
                    uiState.new?.find { it.offerID == id }?.addedToList = true
                    uiState.popular.find { it.offerID == id }?.addedToList = true
                    setState(
                        StoreUiState.AddToListSuccess(
                            uiState
                        )
                    )
                } else setState(ViewState.Error(response?.message))
            }
        }
    }

    fun uploadReceipt(value: Int) {
        launchBlock {
            // Each emitted value is already a state and goes to setState unchanged.
            uploadReceiptUseCase.observeMerchantOffers(value).collect {
                setState(it)
            }
        }
    }

    fun unfavoriteMerchant(merchantID: String, btn: CheckBox) {
        launchBlock {
            repository.unfavoriteMerchant(merchantID).collect { response ->
                if (response?.success == true)
                    // The CheckBox is carried inside the state so the view can update that same
                    // button. A null or unsuccessful response yields a fixed error message.
                    setState(
                        StoreUiState.RemoveStoreFromFavorite(
                            btn
                        )
                    )
                else setState(ViewState.Error("unknown error"))
            }
        }
    }

    fun favoriteMerchant(merchantID: String, btn: CheckBox) {
        launchBlock {
            repository.favoriteMerchant(merchantID).collect { response ->
                if (response?.success == true)
                    setState(
                        StoreUiState.AddStoreToFavorite(
                            btn
                        )
                    )
                else setState(ViewState.Error("unknown error"))
            }
        }
    }

}
