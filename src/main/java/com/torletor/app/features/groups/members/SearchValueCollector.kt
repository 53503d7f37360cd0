/*
 * Passes each search state's query to a string collector, and sends an empty string when the query
 * is null.
 */
package com.torletor.app.features.groups.members

import groupitems.SearchState
import kotlinx.coroutines.flow.FlowCollector

class SearchValueCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<SearchState> {
    override suspend fun emit(value: SearchState) {
        collector.emit(value.query.orEmpty())
    }
}
