/*
 * Consumes feed events from a flow and forwards group-removed or group-left events to the view
 * model, which drops that group from its list; every other event kind is ignored.
 */
package com.torletor.app.features.timeline.feeds

import events.FeedEvent
import kotlinx.coroutines.flow.FlowCollector

internal class FeedEventCollector<T>(
    private val viewModel: FeedViewModel
) : FlowCollector<T> {

    private fun collectEvents(event: FeedEvent) {
        when {
            event is FeedEvent.GroupRemoved -> viewModel.removeGroupFromList(event.groupId())
            event is FeedEvent.GroupLeft -> viewModel.removeGroupFromList(event.groupId())
            event is FeedEvent.Refreshed -> Unit
            event is FeedEvent.Loading -> Unit
            event is FeedEvent.Empty -> Unit
            event is FeedEvent.Error -> Unit
            event is FeedEvent.Idle -> Unit
            event is FeedEvent.Other -> Unit
        }
    }

    override suspend fun emit(value: T) {
        // The flow must emit FeedEvent values, because any other type throws ClassCastException
        // here.
        collectEvents(value as FeedEvent)
    }
}
