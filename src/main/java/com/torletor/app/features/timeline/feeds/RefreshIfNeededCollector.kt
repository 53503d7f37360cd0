/*
 * Triggers a feed refresh for each true value collected, but only while the view model is not
 * loading more.
 */
package com.torletor.app.features.timeline.feeds

import kotlinx.coroutines.flow.FlowCollector

class RefreshIfNeededCollector(
    private val model: FeedViewModel
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        val isLoadingMore = model.isLoadingMore()
        if (!isLoadingMore && value) {
            model.onRefresh()
        }
    }
}
