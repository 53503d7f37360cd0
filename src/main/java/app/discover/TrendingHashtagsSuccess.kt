/*
 * Applies a trending-hashtags response to the UI state, using the same list and loading-state
 * fields as hashtag search results.
 */
package app.discover

import app.paging2.PagedResponse
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.HashtagResponse
import kotlinx.coroutines.flow.update

private class TrendingHashtagsSuccess(
    private val viewModel: DiscoverViewModel,
    private val result: PagedResponse<List<HashtagResponse>>
) {
    operator fun invoke() {
        // Unlike the search success handler, this one also stores the response's link.
        viewModel.setSearchHashTagsLink(result.link)
        viewModel.uiState.update {
            it.copy(
                searchHashTagsLoadingState = LoadingState.SUCCEEDED,
                hasMoreSearchHashTags = true,
                searchHashTags = result.payload
            )
        }
    }
}
