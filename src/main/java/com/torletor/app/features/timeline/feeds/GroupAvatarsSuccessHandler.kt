package com.torletor.app.features.timeline.feeds

import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.core.data.models.GroupCarouselAvatar
import kotlinx.coroutines.flow.update
import requests.RequestResult
import requests.RequestScope

/**
 * Handler for group avatar fetch successes.
 * Marks the group avatars as loaded and stores them in the state.
 */
class GroupAvatarsSuccessHandler(
    private val model: FeedViewModel,
    private val scope: RequestScope,
    private val avatars: RequestResult<List<GroupCarouselAvatar>>
) {

    /**
     * loadAvatars runs inside the update lambda, which can run again if state changes
     * concurrently, so it may be called more than once.
     */
    suspend fun handleSuccess() {
        model.state.update { state ->
            state.copy(
                groupAvatarsLoadingState = LoadingState.SUCCEEDED,
                groupAvatars = loadAvatars(scope, avatars).toMutableList()
            )
        }
    }
}
