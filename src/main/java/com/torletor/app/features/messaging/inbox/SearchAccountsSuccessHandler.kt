/*
 * On a successful account search, stores the result's next page on the model, then replaces the
 * account list with the result's items, marks loading as succeeded and sets searching to true.
 */
package com.torletor.app.features.messaging.inbox

import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.core.data.models.TorleTorUserAvatar

import kotlinx.coroutines.flow.update

import pagination.PaginatedResult

internal class SearchAccountsSuccessHandler(
    private val model: InboxViewModel,
    private val result: PaginatedResult<List<TorleTorUserAvatar>>
) {

    suspend fun invoke() {

        model.setAccountsNextPage(result.nextPage)

        model.chatsState.update {
            it.copy(
                searchAccountsState = LoadingState.SUCCEEDED,
                searchAccounts = result.items,
                searching = true
            )
        }
    }
}
