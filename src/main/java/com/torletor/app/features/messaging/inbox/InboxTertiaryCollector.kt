/*
 * Receives search requests and hands each one's query, refresh, loading-visibility and next-page
 * flags to the model's tertiary results loader, with one load call per emitted request.
 */
package com.torletor.app.features.messaging.inbox

import kotlinx.coroutines.flow.FlowCollector

internal class InboxTertiaryCollector(
    private val model: InboxViewModel,
) : FlowCollector<InboxViewModel.SearchRequest> {
    suspend fun collectTertiaryState(request: InboxViewModel.SearchRequest) {
        model.loadTertiaryResults(request.query, request.isRefreshing, request.hideLoading, request.fetchNextPage)
    }

    override suspend fun emit(value: InboxViewModel.SearchRequest) {
        collectTertiaryState(value)
    }
}
