/*
 * Marks the channel guide load as failed and shows the failure's error message. It sets the main
 * loadingState, not the avatar one.
 */
package com.torletor.app.features.tv

import api.ApiResult
import com.torletor.app.common.components.component.basic.LoadingState
import kotlinx.coroutines.flow.update

internal class ChannelGuideErrorHandler(
    private val model: LiveTVViewModel,
) {
    suspend fun invokeWithFlowResult(result: ApiResult.Failure) {
        model.uiState.update { state ->
            state.copy(loadingState = LoadingState.FAILED)
        }
        model.showApiErrorMessage(result.error())
    }
}
