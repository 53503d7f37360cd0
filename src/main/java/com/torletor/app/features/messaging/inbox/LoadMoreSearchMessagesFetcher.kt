package com.torletor.app.features.messaging.inbox

class LoadMoreSearchMessagesFetcher(
    private val model: MessagesInboxViewModel,
    private val query: String,
) {
    /**
     * Fetches the page after the ones loaded, through the next cursor the state holds.
     */
    suspend fun fetch() = model.messagesApiService.getSearchMessagesFromUrl(model.state.value.messagesNextCursor)
}
