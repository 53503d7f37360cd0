/*
 * Forwards a search query unchanged to the held view model's executeSearch.
 */
package com.torletor.app.features.messaging.inbox

class ExecuteSearchReference(private val receiver: MessagesInboxViewModel) {

    suspend fun executeSearchSuspend(query: String) {
        receiver.executeSearch(query)
    }
}
