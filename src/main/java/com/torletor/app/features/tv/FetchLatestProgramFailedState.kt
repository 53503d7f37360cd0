/*
 * Marks the latest-program fetch as failed in UI state. Unlike the other error handlers, it
 * ignores the result and shows no message.
 */
package com.torletor.app.features.tv

import api.ApiResult
import com.torletor.app.common.components.component.basic.LoadingState
import kotlinx.coroutines.flow.update

internal class FetchLatestProgramFailedState(
    private val model: LiveTVViewModel,
) {
    suspend fun invokeWithFlowResult(result: ApiResult.Failure) {
        model.uiState.update { state ->
            state.copy(loadingState = LoadingState.FAILED)
        }
    }
}
