/*
 * Waits on a deferred avatar request through apiCalls, then writes the list into feed state and
 * marks the carousel SUCCEEDED.
 */
package app.timeline.feeds

import app.api.deferred.ApiCalls
import app.api.deferred.DeferredApiCall
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.ProfileCarouselAvatar
import kotlinx.coroutines.flow.update

internal suspend fun FeedViewModel.profileAvatarsUpdater(
    apiCalls: ApiCalls,
    deferred: DeferredApiCall<List<ProfileCarouselAvatar>>
) {
    // Both fields change in one copy, so observers never see SUCCEEDED without the avatars.
    stateFlow.update { currentState ->
        currentState.copy(
            carouselLoadingState = LoadingState.SUCCEEDED,
            carouselAvatars = apiCalls.joinDeferred(deferred).toMutableList()
        )
    }
}
