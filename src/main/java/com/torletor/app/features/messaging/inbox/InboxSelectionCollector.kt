/*
 * Handles each search query in turn. It marks the search view active when the query is non-null
 * and requests primary, secondary and tertiary results. It then saves any non-null query as a
 * recent chat search. A null query still requests all three result sets, with null.
 */
package com.torletor.app.features.messaging.inbox

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import search.RecentSearch

internal class InboxSelectionCollector(
    private val model: InboxViewModel,
) : FlowCollector<InboxViewModel.SearchQuery> {
    suspend fun collectSelection(searchQuery: InboxViewModel.SearchQuery) {
        val s = searchQuery.query
        model.chatsState.update { it.copy(searchViewActive = s != null) }
        // Primary results are requested with loading hidden, while secondary and tertiary results
        // ask for the next page.
        model.requestPrimaryResults(s, hideLoading = true)
        model.requestSecondaryResults(s, fetchNextPage = true)
        model.requestTertiaryResults(s, fetchNextPage = true)
        if (s != null) {
            model.recentSearchesRepository.save(s, RecentSearch.Type.CHAT)
        }
    }

    override suspend fun emit(value: InboxViewModel.SearchQuery) {
        collectSelection(value)
    }
}
