/*
 * On a failed account search, sets only the account search loading state to failed.
 */
package com.torletor.app.features.messaging.inbox

import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.app.core.network.data.NetworkResult

import kotlinx.coroutines.flow.update

internal class SearchAccountsFailureHandler(
    private val model: InboxViewModel
) {

    suspend fun invokeWithResult(result: NetworkResult.Error) {
        // update reruns this copy if another writer changed the state first, so no concurrent
        // change is lost.
        model.chatsState.update {
            it.copy(
                searchAccountsState = LoadingState.FAILED
            )
        }
    }
}
