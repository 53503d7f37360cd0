/*
 * Appends the next page of accounts to the view model's state and stores that page's next cursor,
 * which the accounts fetcher reads for the following request. A page without paging leaves the
 * cursor null.
 */
package com.torletor.app.features.messaging.inbox

import com.torletor.core.data.models.TorleTorUserAvatar
import kotlinx.coroutines.flow.update
import pagerequests.PageRequest
import pagerequests.ViewModelScope
import paging.TopicPage

class LoadMoreAccountsStateUpdater(
    private val model: MessagesInboxViewModel,
    private val scope: ViewModelScope,
    private val request: PageRequest<TopicPage<List<TorleTorUserAvatar>>>,
) {
    suspend operator fun invoke() = model.state.update {
        it.copy(
            accounts = it.accounts + model.loadAccountsPage(scope, request).items,
            accountsNextCursor = model.loadAccountsPage(scope, request).paging?.nextCursor
        )
    }
}
