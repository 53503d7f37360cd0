/*
 * Applies a successful trending-hashtag page: it stores the payload in state as received with
 * state SUCCEEDED, then clears the loading flag.
 */
package app.discover

import app.paging2.PagedResponse
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.HashtagResponse
import kotlinx.coroutines.flow.update

internal class TrendingHashtagsSuccessLambda(
    private val viewModel: DiscoverViewModel,
    private val result: PagedResponse<List<HashtagResponse>>,
) {
    suspend operator fun invoke() {
        // Unlike suggested groups, hashtags are not deduplicated, so repeats in the payload reach
        // the state unchanged.
        viewModel.stateFlow.update { state ->
            state.copy(
                trendingHashTags = result.payload,
                trendingHashTagsLoadingState = LoadingState.SUCCEEDED,
            )
        }
        viewModel.setTrendingHashTagsLoading(false)
    }
}
