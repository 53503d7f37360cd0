/*
 * Exposes a query flow as a flow of trimmed search strings; each collection collects the upstream
 * again.
 */
package app.messaging.inbox

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class SearchChangesFlow(private val upstream: Flow<SearchQuery>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(SearchChangesCollector(collector))
    }
}
