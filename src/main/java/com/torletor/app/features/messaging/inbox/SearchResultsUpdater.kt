/*
 * Writes the results of the paired accounts and messages searches into the inbox state in one
 * update. Loading is marked as succeeded.
 */
package com.torletor.app.features.messaging.inbox

import paging.TopicPage
import concurrency.PendingResult
import concurrency.ViewModelScope
import com.torletor.app.common.components.component.basic.UiLoadingState
import com.torletor.core.data.models.ChatSearchMessage
import com.torletor.core.data.models.TorleTorUserAvatar
import kotlinx.coroutines.flow.update

class SearchResultsUpdater(
    private val model: MessagesInboxViewModel,
    private val scope: ViewModelScope,
    private val accounts: PendingResult<TopicPage<List<TorleTorUserAvatar>>>,
    private val messages: PendingResult<TopicPage<List<ChatSearchMessage>>>,
) {

    suspend fun update() {
        // SearchFetches is called separately for data and for error. An error field stays null
        // when its fetch has no error. SUCCEEDED is set whatever either error is. update can rerun
        // its lambda if the state changes at the same time, so these calls may run more than once.
        model.state.update {
            it.copy(
                accounts = SearchFetches.accounts(scope, accounts).data,
                messages = SearchFetches.messages(scope, messages).data,
                uiLoadingState = UiLoadingState.SUCCEEDED,
                accountsError = SearchFetches.accounts(scope, accounts).error?.message,
                messagesError = SearchFetches.messages(scope, messages).error?.message,
            )
        }
    }
}
