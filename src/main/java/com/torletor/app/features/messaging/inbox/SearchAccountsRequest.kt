/*
 * Runs one account search for the held query through the model's messages API service.
 */
package com.torletor.app.features.messaging.inbox

internal class SearchAccountsRequest(
    private val model: InboxViewModel,
    private val query: String
) {
    suspend operator fun invoke() = model.messagesApiService.searchAccounts(query)
}
