/*
 * Replaces the view model's offers with the first emitted page, dropping offers that have a
 * completed goal, clears the loading flag, then cancels the collecting job.
 */
package com.lanletix.android.inboxdollars.viewmodel

import com.teltelin.swagbucksmobile.model.repository.model.response.GameOfferResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.job

internal class RefreshCollector(private val model: GameViewModel, private val scope: CoroutineScope) :
    FlowCollector<GameOfferResponse> {
    override suspend fun emit(value: GameOfferResponse) {
        val offers = value.offers
        // Unlike FirstPageCollector, an empty page here leaves exhausted unchanged.
        model.offers.clear()
        model.offers.addAll(offers.filter { post -> post.goals.none { goal -> goal.completed } })
        model.loadingState.value = false
        // Only the first page is needed after a refresh
        scope.coroutineContext.job.cancel()
    }
}
