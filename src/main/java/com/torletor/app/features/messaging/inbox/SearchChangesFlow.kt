/*
 * Turns a flow of search inputs into a flow of trimmed strings. Each collect call collects the
 * source anew and sends every item through SearchChangesCollector.
 */
package com.torletor.app.features.messaging.inbox

import kotlinx.coroutines.flow.FlowCollector

class SearchChangesFlow(private val source: kotlinx.coroutines.flow.Flow<SearchTextInput>) : kotlinx.coroutines.flow.Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(
            SearchChangesCollector(
                collector = collector,
            ),
        )
    }
}
