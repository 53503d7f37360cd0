/*
 * Hands each FeedResult emitted by a flow to ResultHandler, together with the view model's
 * resources.
 */
package com.torletor.app.features.timeline.feeds

import events.FeedResult
import events.ResultHandler
import kotlinx.coroutines.flow.FlowCollector

internal class FeedResultCollector<T>(
    private val viewModel: FeedViewModel
) : FlowCollector<T> {

    private fun collectResults(events: FeedResult) {
        ResultHandler.handle(events, viewModel.resources())
    }

    override suspend fun emit(value: T) {
        // Any value that is not a FeedResult throws ClassCastException.
        collectResults(value as FeedResult)
    }
}
