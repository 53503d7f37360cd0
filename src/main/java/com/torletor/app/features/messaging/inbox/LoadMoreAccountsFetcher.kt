package com.torletor.app.features.messaging.inbox

class LoadMoreAccountsFetcher(
    private val model: MessagesInboxViewModel,
    private val query: String,
) {
    /**
     * The query is fixed at construction, and no cursor is passed.
     */
    suspend fun fetch() = model.messagesApiService.searchAccounts(query)
}
