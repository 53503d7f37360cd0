package com.torletor.app.features.messaging.inbox

import com.torletor.core.data.models.ChatSearchMessage

import kotlinx.coroutines.flow.update

import pagination.PaginatedResult

internal class SearchMessagesSuccessUpdate(
    private val model: InboxViewModel,
    private val result: PaginatedResult<List<ChatSearchMessage>>
) {

    suspend fun invoke()  {

        model.setMessagesNextPage(result.nextPage)
        // New items go after the old ones, e.g. old [a, b] plus new [c] gives [a, b, c].
        model.chatsState.update {
            val prevList = it.searchMessages
            // The loading state is not changed here.
            it.copy(
                searchMessages = prevList.plus(result.items)
            )
        }
    }
}
