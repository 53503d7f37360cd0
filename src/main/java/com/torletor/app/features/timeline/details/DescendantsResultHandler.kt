/*
 * Stores a descendants page's paging state and appends its already mapped entries to the UI state.
 */
package com.torletor.app.features.timeline.details

import media.MediaPage
import feed.FeedEntry
import feed.StatusEntry
import kotlinx.coroutines.flow.update

/**
 * Handler that processes the result of the descendants (children) fetch.
 */
class DescendantsResultHandler(
    private val model: TruthDetailViewModel,
    private val page: MediaPage,
    private val items: List<FeedEntry>,
) {
    operator fun invoke() {
        model.setDescendantsPaging(page.paging)

        // New entries go after the existing ones.
        model.uiState.update { state ->
            state.copy(descendants = state.descendants + items)
        }

        // Only StatusEntry entries reach the top and bottom item lists; other FeedEntry kinds are
        // kept in the UI state only.
        model.setTopItems(items.filterIsInstance<StatusEntry>())
        model.setBottomItems(items.filterIsInstance<StatusEntry>())
    }
}
