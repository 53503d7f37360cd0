/*
 * Applies a successful hashtag search to the UI state: the loading state becomes SUCCEEDED and the
 * response's hashtags replace the current list.
 */
package app.discover

import app.paging2.PagedResponse
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.SearchResponseModel
import kotlinx.coroutines.flow.update

private class SearchHashTagsSuccess(
    private val viewModel: DiscoverViewModel,
    private val result: PagedResponse<SearchResponseModel>
) {
    operator fun invoke() {
        viewModel.uiState.update {
            it.copy(
                searchHashTagsLoadingState = LoadingState.SUCCEEDED,
                hasMoreSearchHashTags = true,
                searchHashTags = result.payload.hashtags
            )
        }
    }
}
