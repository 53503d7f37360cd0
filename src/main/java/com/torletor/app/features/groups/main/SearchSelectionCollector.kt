/*
 * Applies a chosen search selection. It records whether a query exists, resets and then updates
 * the search with paging reset, and saves a non-null query as a typed recent search.
 */
package com.torletor.app.features.groups.main

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import recentsearch.RecentSearches.SearchOrigin
import search.SearchSelection

class SearchSelectionCollector(private val model: GroupsViewModel) : FlowCollector<SearchSelection> {

    override suspend fun emit(value: SearchSelection) {
        handleSearchSelection(value)
    }

    private suspend fun handleSearchSelection(selection: SearchSelection) {

        val query = selection.query
        model.state.update { s -> s.copy(hasQuery = query != null) }

        model.resetSearch(query, resetPaging = true)
        model.updateSearch(query, resetPaging = true)

        // A null query still resets and updates the search, but it is not saved.
        query?.let { model.recentSearchesRepository.saveSearch(it, SearchOrigin.Typed) }
    }
}
