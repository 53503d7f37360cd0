/*
 * On a failed message search, sets only the message search loading state to failed.
 */
package com.torletor.app.features.messaging.inbox

import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.app.core.network.data.NetworkResult

import kotlinx.coroutines.flow.update

internal class SearchMessagesFailureHandler(
    private val model: InboxViewModel
) {

    suspend fun invokeWithResult(result: NetworkResult.Error) {
        // update repeats the copy if the state changed meanwhile.
        model.chatsState.update {
            it.copy(
                searchMessagesState = LoadingState.FAILED
            )
        }
    }
}
