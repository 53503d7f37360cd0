/*
 * Applies a successful message search result: stores its next page on the model, then sets the
 * results, marks loading as succeeded and sets initialSearchMessages to true.
 */
package com.torletor.app.features.messaging.inbox

import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.core.data.models.ChatSearchMessage

import kotlinx.coroutines.flow.update

import pagination.PaginatedResult

internal class SearchMessagesResultUpdate(
    private val model: InboxViewModel,
    private val result: PaginatedResult<List<ChatSearchMessage>>
) {

    suspend fun invoke() {
        model.setMessagesNextPage(result.nextPage)

        model.chatsState.update {
            // The items replace any earlier results, unlike SearchMessagesSuccessUpdate, which
            // appends them.
            it.copy(
                searchMessagesState = LoadingState.SUCCEEDED,
                searchMessages = result.items,
                initialSearchMessages = true
            )
        }
    }
}
