/*
 * Collector for paged game offers that adds each emitted page to the view model's list and clears
 * its loading flag; an empty page marks the model exhausted.
 */
package com.lanletix.android.inboxdollars.viewmodel

import com.teltelin.swagbucksmobile.model.repository.model.response.GameOfferResponse
import kotlinx.coroutines.flow.FlowCollector

internal class FirstPageCollector(private val model: GameViewModel) : FlowCollector<GameOfferResponse> {
    override suspend fun emit(value: GameOfferResponse) {
        if (value.offers.isEmpty()) {
            model.exhausted = true
        }
        // Skip offers that already have a completed goal
        val filteredList =
            value.offers.filter { post -> post.goals.none { goal -> goal.completed } }
        // Appends rather than replaces, so earlier pages stay in the list.
        model.offers.addAll(filteredList)
        model.loadingState.value = false
    }
}
