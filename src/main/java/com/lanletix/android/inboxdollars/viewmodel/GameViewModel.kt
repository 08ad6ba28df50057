/*
 * Holds the Compose-observed offer list, loading flag, sort order and exhaustion marker, and
 * fetches pages and single offers from the offers repository. startCollecting appends the next
 * page through FirstPageCollector, while refresh restarts at page 1 and replaces the list through
 * RefreshCollector.
 */
package com.lanletix.android.inboxdollars.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanletix.android.inboxdollars.models.OfferPost
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.CheckVerificationResponse
import com.lanletix.android.inboxdollars.newBase.BaseViewModel
import com.teltelin.swagbucksmobile.model.repository.model.response.GameOfferResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.launch
import unnamed.DispatcherProvider
import unnamed.GameOffersRepository
import unnamed.ReceiptsRepository
import unnamed.Resource2
import unnamed.SortOption

@HiltViewModel
class GameViewModel @Inject constructor(
    private val discoverRepository: GameOffersRepository,
    private val repository: ReceiptsRepository,
    contextProviders: DispatcherProvider,
) : BaseViewModel(contextProviders) {
    /**
     * Read by getGameOffers without being advanced.
     */
    val pageCounter = AtomicInteger(1)
    /**
     * Next page number for paged fetches; each paged call takes the current value and advances it,
     * so pages go 1, 2, 3 until refresh sets it back to 1.
     */
    private val offsetCounter = AtomicInteger(1)
    var sortOrderState = mutableStateOf(SortOption.MOST_POPULAR)
    var offers = mutableStateListOf<OfferPost>()
    var loadingState = mutableStateOf(true)
    /**
     * Set by FirstPageCollector when a page comes back empty; cleared by refresh.
     */
    var exhausted = false
    private val offersLiveData = MutableLiveData<Resource2<OfferPost?>>()
    val fetchedOffer: MutableLiveData<Resource2<OfferPost?>> = offersLiveData

    fun loadOffer(offerId: String) {
        launchAction {
            val resource = discoverRepository.fetchOffer(offerId)
            // postValue lets the result reach fetchedOffer observers from a background coroutine.
            offersLiveData.postValue(resource)
        }
    }

    suspend fun fetchOffer(offerId: String): Resource2<OfferPost> {
        return discoverRepository.fetchOffer(offerId)
    }

    fun getGameOffers(): Flow<GameOfferResponse> = discoverRepository.getGameOffers2(
        pageCounter.get(),
        PAGE_SIZE,
        MAX_RETRIES
    )

    /**
     * Passes 0 retries and the sort option's ordinal, unlike getGameOffers, which passes
     * MAX_RETRIES and no sort.
     */
    private fun getPagedOffers(): Flow<GameOfferResponse> =
        discoverRepository.getGameOffers2(
            offsetCounter.getAndIncrement(),
            PAGE_SIZE,
            0,
            sortOrderState.value.ordinal
        )

    val verificationFlow: Flow<CheckVerificationResponse>
        get() = repository.checkVerification()


    fun startCollecting() {
        loadingState.value = true
        viewModelScope.launch {
            getPagedOffers().cancellable()
                .collect(FirstPageCollector(this@GameViewModel))
        }
    }

    fun refresh() {
        // Reset before fetching so the refresh requests page 1; getAndIncrement then leaves it at
        // 2 for the next startCollecting.
        offsetCounter.set(1)
        exhausted = false
        loadingState.value =
            true
        // RefreshCollector receives this coroutine's scope so it can cancel the collection after
        // the first page.
        viewModelScope.launch {
            getPagedOffers()
                .cancellable()
                .collect(RefreshCollector(this@GameViewModel, this))
        }
    }


    companion object {
        const val PAGE_SIZE = 50
        const val MAX_RETRIES = 3
    }
}
