/*
 * Backs a receipts home screen by keeping one mutable ReceiptsHomeModel and publishing it through
 * setState after each repository result. loadHomeData merges four repository flows, and each
 * response fills its own field of that shared model before the model is published again.
 * toggleMerchant, loadRollup and uploadReceipt each collect one flow inside launchBlock and turn
 * its results into screen states. The same model instance is published every time, so later fields
 * appear on it as their responses arrive.
 */
package com.lanletix.android.inboxdollars.ui.receipts

import android.webkit.URLUtil
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.BannersResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreCategoriesResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreCategory
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreMerchantResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreOffersResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreRollupResponse
import com.lanletix.android.inboxdollars.newBase.BaseViewModel
import com.lanletix.android.inboxdollars.newBase.ViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.merge
import unnamed.DispatcherProvider
import unnamed.OffersCombiner
import unnamed.ReceiptsHomeModel
import unnamed.ReceiptsRepository
import unnamed.ScanState

@HiltViewModel
class ReceiptsHomeViewModel @Inject constructor(
    private val repository: ReceiptsRepository,
    private val uploadReceiptUseCase: OffersCombiner,
    contextProviders: DispatcherProvider
) : BaseViewModel(contextProviders) {

    /**
     * All four fields start as null and stay null until their response arrives, so getCategories
     * returns null before categories load.
     */
    private val state = ReceiptsHomeModel(null, null, null, null)

    fun toggleMerchant(id: String) {
        launchBlock {
            repository.addRemoveFromMerchant(id).collect {
                if (it.isSuccess) {
                    // Finds the offer whose offerID equals the given id and sets addedToList;
                    // nothing changes if offers is still null or no offer matches.
                    state.offers?.find { it.offerID == id }?.addedToList = true
                    setState(ScanState.OnHomeReceiptsSuccess(state))
                } else
                    setState(ViewState.Error(it.message))
            }
        }
    }

    fun getCategories(): List<InStoreCategory>? = state.categories

    fun loadHomeData(withLoading: Boolean = true) {
        launchBlock(withLoading) {
            // merge collects the four flows concurrently, so the when below handles responses in
            // whatever order they arrive, and it ignores any other emitted type.
            merge(
                repository.getInStoreBanners(),
                repository.getInStoreMerchants(),
                repository.getInStoreOffers(),
                repository.getCategories()
            ).collect {
                when (it) {
                    is BannersResponse -> {
                        // Banners without an image URL or with an invalid URL are dropped; a null
                        // data leaves banners null.
                        state.banners = it.data?.filter {
                            it.imageUrl != null && URLUtil.isValidUrl(it.imageUrl)
                        }
                        setState(ScanState.OnHomeReceiptsSuccess(state))
                        // Banners, merchants and offers each publish the model and then Idle; the
                        // categories branch publishes the model but not Idle.
                        setState(ViewState.Idle)
                    }
                    is InStoreMerchantResponse -> {
                        // Favorite and featured first, then favorite, then featured, then the rest; at most 50
                        val data = it.data.filter {
                            it.isFavorite && it.isFeatured
                        }.toMutableList()
                        data.addAll(it.data.filter { !it.isFeatured && it.isFavorite })
                        data.addAll(it.data.filter { it.isFeatured && !it.isFavorite })
                        data.addAll(it.data.filter { !it.isFeatured && !it.isFavorite })
                        // Example: 30 favorite-and-featured merchants and 40 favorite-only
                        // merchants make 70, which is cut to the first 50, so all 30 stay, 20
                        // favorite-only stay, and every featured-only merchant is dropped.
                        state.merchants = if (data.size > 50) data.subList(0, 50) else data
                        setState(ScanState.OnHomeReceiptsSuccess(state))
                        setState(ViewState.Idle)
                    }
                    is InStoreOffersResponse -> {
                        state.offers = it.data
                        setState(ScanState.OnHomeReceiptsSuccess(state))
                        setState(ViewState.Idle)
                    }
                    is InStoreCategoriesResponse -> {
                        state.categories = it.data
                        setState(ScanState.OnHomeReceiptsSuccess(state))
                    }
                }
            }
        }
    }

    fun loadRollup(id: String) {
        launchBlock {
            repository.getRollUp(id).collect {
                // Uses the offerID of the first rollup offer; an empty instoreOffers list throws
                // IndexOutOfBoundsException at this index.
                setState(
                    ScanState.OnRollUpSuccess(
                        it.data.instoreOffers[0].offerID
                    )
                )
            }
        }
    }

    fun uploadReceipt(merchantUID: Int) {
        launchBlock {
            uploadReceiptUseCase.observeMerchantOffers(merchantUID).collect {
                // Each state from observeMerchantOffers is passed on unchanged, so the combiner
                // decides which screen states an upload produces.
                setState(it)
            }
        }
    }
}
