/*
 * Forwards each SearchQuery's text, with leading and trailing whitespace removed, to the wrapped
 * collector.
 */
package app.messaging.inbox

import kotlinx.coroutines.flow.FlowCollector

private class SearchChangesCollector(private val collector: FlowCollector<String>) : FlowCollector<SearchQuery> {
    override suspend fun emit(value: SearchQuery) {
        collector.emit(value.searchText.trim())
    }
}
