package com.torletor.app.features.timeline.feeds

import apiresult.ApiResult
import com.torletor.app.common.components.component.basic.LoadingState
import kotlinx.coroutines.flow.update

/**
 * Handler for group avatar fetch failures.
 * Updates state and shows error messages via InfoBarManager.
 */
class GroupAvatarsFailureHandler(
    private val model: FeedViewModel
) {

    /**
     * Avatars are reset to an empty list, so none from an earlier success remain beside FAILED.
     */
    suspend fun handleFailure(result: ApiResult.Failure) {
        // Update state with failure
        model.state.update { state ->
            state.copy(
                groupAvatarsLoadingState = LoadingState.FAILED,
                groupAvatars = ArrayList()
            )
        }

        // Show error message via InfoBarManager
        val apiError = result.error
        // This runs after the state update, so FAILED is already set when the error shows.
        model.showApiError(apiError)
    }
}
