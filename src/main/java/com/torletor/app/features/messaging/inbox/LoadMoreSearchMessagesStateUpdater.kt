/*
 * Appends the next page of search messages to the view model's state and keeps that page's next
 * cursor, which the search messages fetcher reads for the next request. A page with null paging
 * sets the cursor to null.
 */
package com.torletor.app.features.messaging.inbox

import com.torletor.core.data.models.ChatSearchMessage
import kotlinx.coroutines.flow.update
import pagerequests.PageRequest
import pagerequests.ViewModelScope
import paging.TopicPage

class LoadMoreSearchMessagesStateUpdater(
    private val model: MessagesInboxViewModel,
    private val scope: ViewModelScope,
    private val request: PageRequest<TopicPage<List<ChatSearchMessage>>>,
) {
    suspend operator fun invoke() = model.state.update {
        it.copy(
            messages = it.messages + model.loadMessagesPage(scope, request).items,
            messagesNextCursor = model.loadMessagesPage(scope, request).paging?.nextCursor
        )
    }
}
