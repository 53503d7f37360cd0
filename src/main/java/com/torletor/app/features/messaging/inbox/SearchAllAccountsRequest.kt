/*
 * Runs an all-accounts search for the query, always passing the fixed value 3.
 */
package com.torletor.app.features.messaging.inbox

internal class SearchAllAccountsRequest(
    private val model: InboxViewModel,
    private val query: String
) {
    suspend operator fun invoke() = model.messagesApiService.searchAllAccounts(query, 3)
}
