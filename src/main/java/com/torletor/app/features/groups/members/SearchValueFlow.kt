/*
 * Each collect call starts its own collection of the source and wraps the downstream collector in
 * SearchValueCollector, so null queries arrive as empty text.
 */
package com.torletor.app.features.groups.members

import groupitems.SearchState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits the query text of each search state
class SearchValueFlow(
    private val source: Flow<SearchState>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(
            SearchValueCollector(collector)
        )
    }
}
