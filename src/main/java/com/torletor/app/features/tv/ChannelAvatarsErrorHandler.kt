/*
 * Marks the channel avatars load as failed in the view model's UI state, then shows the failure's
 * error message to the user.
 */
package com.torletor.app.features.tv

import api.ApiResult
import com.torletor.app.common.components.component.basic.LoadingState
import kotlinx.coroutines.flow.update

internal class ChannelAvatarsErrorHandler(
    private val model: LiveTVViewModel,
) {
    suspend fun invokeWithFlowResult(result: ApiResult.Failure) {
        model.uiState.update { state ->
            state.copy(avatarsLoadingState = LoadingState.FAILED)
        }
        model.showApiErrorMessage(result.error())
    }
}
