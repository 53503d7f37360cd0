/*
 * Stores the avatars from a finished deferred API call in the view-model state and marks the
 * carousel SUCCEEDED.
 */
package app.timeline.feeds

import app.api.deferred.ApiCalls
import app.api.deferred.DeferredApiCall
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.GroupCarouselAvatar
import kotlinx.coroutines.flow.update

internal class GroupAvatarsLoader(
    private val feedViewModel: FeedViewModel,
    private val apiCalls: ApiCalls,
    private val deferred: DeferredApiCall<List<GroupCarouselAvatar>>,
) {
    suspend operator fun invoke() {
        // update may rerun its lambda if another write lands first, so unwrap can be called more
        // than once.
        feedViewModel.stateFlow.update {
            it.copy(
                carouselLoadingState = LoadingState.SUCCEEDED,
                carouselAvatars = apiCalls.unwrap(deferred).toMutableList(),
            )
        }
    }
}
