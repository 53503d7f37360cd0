/*
 * Handles a failed hashtag search by setting its loading state to FAILED in the view model's UI
 * state and showing the error.
 */
package app.discover

import app.paging2.ApiResponse
import com.torletor.core.common.ui.loadingstate.LoadingState
import kotlinx.coroutines.flow.update

private class SearchHashTagsFailure(
    private val viewModel: DiscoverViewModel,
    private val result: ApiResponse.Error
) {
    operator fun invoke() {
        val baseError = result.error
        viewModel.uiState.update {
            // copy keeps every other field, so hashtags already in the list stay visible.
            it.copy(
                searchHashTagsLoadingState = LoadingState.FAILED
            )
        }

        viewModel.infoBarController.showError(baseError)
    }
}
