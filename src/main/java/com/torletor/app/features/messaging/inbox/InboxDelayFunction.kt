/*
 * Maps a search query to its debounce delay in milliseconds: 500 when debounce is requested,
 * otherwise 0.
 */
package com.torletor.app.features.messaging.inbox

internal object InboxDelayFunction : (InboxViewModel.SearchQuery) -> Long {
    override fun invoke(searchQuery: InboxViewModel.SearchQuery) = when (searchQuery.withDebounce) {
        true -> 500L
        false -> 0L
    }
}
