/*
 * Fetches the next page of message search results for the held query.
 */
package com.torletor.app.features.messaging.inbox

internal class NextSearchMessagesRequest(
    private val model: InboxViewModel,
    private val query: String
) {
    suspend operator fun invoke() = model.messagesApiService.nextSearchMessages(query)
}
