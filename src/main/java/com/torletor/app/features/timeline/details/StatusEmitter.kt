/*
 * Applies each update signal to the detail screen's state, running the header, the item list and
 * the pinned list through the feed updater inside one state update.
 */
package com.torletor.app.features.timeline.details

import feed.FeedItem
import feed.HeaderItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import updates.FeedUpdater
import updates.UpdateSignal

class StatusEmitter(private val model: TruthDetailViewModel) : FlowCollector<UpdateSignal> {
    override suspend fun emit(value: UpdateSignal) {
        model.uiState.update { state ->
           state.copy(
                detailHeader = state.detailHeader?.let { header ->
                    // The updater changes the list in place.
                    arrayListOf<FeedItem>(header)
                        .also { FeedUpdater.resolve(value, it) }
                        .firstOrNull() as? HeaderItem
                    ?: state.detailHeader
                },
                items = FeedUpdater.resolve(value, state.items),
                pinnedItems = FeedUpdater.resolve(value, state.pinnedItems),
           )
        }
    }
}
