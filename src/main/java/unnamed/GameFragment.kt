/*
 * Shows a Compose screen with a top block of in-progress game offers, a sort header and a paged
 * list of more games from GameViewModel. resetAndLoad collects getGameOffers on an IO coroutine,
 * then filters, splits and sorts the result into Compose state that the first list item reads.
 * Scrolling near the end of the list calls startCollecting for the next page. onResume resets the
 * page counter and reloads, and onPause cancels the collector. Tapping any card opens
 * OfferDetailsActivity.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import com.lanletix.android.inboxdollars.models.OfferPost
import com.lanletix.android.inboxdollars.ui.offers.offerDetails.OfferDetailsActivity
import com.lanletix.android.inboxdollars.viewmodel.GameViewModel
import com.teltelin.swagbucksmobile.view.home.discover.games.MoreGamesHeader
import com.teltelin.swagbucksmobile.view.home.discover.games.MoreGamesOfferCard
import dagger.hilt.android.AndroidEntryPoint
import kotlin.comparisons.naturalOrder
import kotlin.comparisons.nullsLast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GameFragment : BaseHiltFragment3() {

    private val viewModel by viewModels<GameViewModel>()

    /**
     * Ordered in-progress offers, written from the IO coroutine in resetAndLoad and read by the
     * GameOffers item.
     */
    private var offers = mutableStateOf<List<OfferPost>>(emptyList())

    private var hasMore = mutableStateOf(true)

    /**
     * The running getGameOffers collector. It is cancelled before a new one starts and on pause,
     * so a stale collector stops writing offers.
     */
    private var offersJob: Job? = null

    /**
     * Reloads both parts of the screen: the top block through resetAndLoad and the paged list
     * through the view model.
     */
    fun refresh() {
        resetAndLoad()
        viewModel.refresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireActivity()).apply {
            setContent {
                val lazyState = rememberLazyListState()
                val sortOrder = viewModel.sortOrderState.value

                // Keyed on sortOrder, so this also runs on first composition and again each time
                // the header changes the sort.
                LaunchedEffect(sortOrder) {
                    viewModel.refresh()
                }

                LaunchedEffect(lazyState) {
                    snapshotFlow {
                        lazyState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
                    }.collectLatest { lastVisibleIndex ->
                        // Load the next page once one of the last two offers becomes visible
                        val shouldLoadMore = !viewModel.loadingState.value && !viewModel.exhausted
                        // Indices count the two leading items. With 20 paged offers, the lazy list
                        // has indices 0..23 with the trailing items, and the check passes once
                        // index 18 or later is visible. A null index (nothing laid out) never
                        // loads.
                        if (shouldLoadMore && lastVisibleIndex != null && lastVisibleIndex >= viewModel.offers.size - 2) {
                            viewModel.startCollecting()
                        }
                    }
                }
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .navigationBarsPadding(),
                    state = lazyState
                ) {
                    item {
                        GameOffers(offers.value, hasMore.value, ::onOfferClick)
                    }

                    item {
                        MoreGamesHeader(viewModel.sortOrderState)
                    }

                    items(viewModel.offers) { offer ->
                        MoreGamesOfferCard(
                            offer,
                        ) { placementId ->
                            onOfferClick(placementId)
                        }
                        Spacer(modifier = Modifier.height(8.dp))
                    }

                    // The loading item appears only while a page is loading. The footer always
                    // comes last.
                    if (viewModel.loadingState.value) {
                        item(content = OfferListSlots.loadingItem())
                    }
                    item(content = OfferListSlots.footerItem())
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        viewModel.pageCounter.set(1)
        refresh()
    }

    override fun onPause() {
        // The scope below is not tied to the lifecycle, so the job is stopped here by hand.
        // onResume starts a new one through refresh.
        offersJob?.cancel()
        offersJob = null
        super.onPause()
    }

    /**
     * Passes the tapped card's placement id under the "offerDetailsId" extra.
     */
    private fun onOfferClick(placementId: String) {
        val intent = Intent(requireContext(), OfferDetailsActivity::class.java)
            .putExtra("offerDetailsId", placementId)
        startActivity(intent)
    }

    fun resetAndLoad() {
        viewModel.pageCounter.set(1)
        offers.value = emptyList()
        hasMore.value = true

        offersJob?.cancel()
        // The collect block runs for every emission, replacing the whole list each time.
        offersJob = CoroutineScope(Dispatchers.IO).launch {
            viewModel.getGameOffers().collect { newOffers ->
                val orderedGames = newOffers.offers
                    .filter { it.goals.any { goal -> goal.completed } }
                // Only offers with at least one completed goal reach here. Those due within 0..5
                // days go to needToDo, and all the rest go to lastChance.
                val needToDo = orderedGames.filter { it.daysToComplete in 0..5 }
                val lastChance = orderedGames.filterNot { it in needToDo }

                // Sorts by days ascending, then payout descending. For example, (days 2, payout
                // 100), (2, 300) and (5, 50) become (2, 300), (2, 100), (5, 50). Null values sort
                // last.
                val sortNeedToDo =
                    needToDo.sortedWith(
                        compareBy(nullsLast(naturalOrder<Int>())) { it: OfferPost -> it.daysToComplete }
                            .thenByDescending(nullsLast(naturalOrder<Int>())) { it.payout }
                    )
                // last chance
                val sortLastChance =
                    lastChance.sortedWith(compareByDescending(nullsLast(naturalOrder<Int>())) { it.payout })
                // The needToDo block is placed ahead of lastChance, which is ordered by payout
                // alone.
                offers.value = sortNeedToDo
                offers.value = offers.value + sortLastChance
            }
        }
    }
}
