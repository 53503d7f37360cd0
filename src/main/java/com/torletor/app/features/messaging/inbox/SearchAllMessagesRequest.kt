/*
 * Runs an all-messages search for the query, always passing the fixed value 3.
 */
package com.torletor.app.features.messaging.inbox

internal class SearchAllMessagesRequest(
    private val model: InboxViewModel,
    private val query: String
) {
    suspend operator fun invoke() = model.messagesApiService.searchAllMessages(query,3)
}
