/*
 * Collects search requests and passes each one's query, refresh and loading flags to the model's
 * primary results loader. Unlike the secondary and tertiary collectors, it passes no next-page
 * flag.
 */
package com.torletor.app.features.messaging.inbox

import kotlinx.coroutines.flow.FlowCollector

internal class InboxStateCollector(
    private val model: InboxViewModel,
) : FlowCollector<InboxViewModel.SearchRequest> {
    suspend fun collectState(request: InboxViewModel.SearchRequest) {
        model.loadPrimaryResults(request.query, request.isRefreshing, request.hideLoading)
    }

    override suspend fun emit(value: InboxViewModel.SearchRequest) {
        collectState(value)
    }
}
