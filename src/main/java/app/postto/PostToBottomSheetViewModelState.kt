/*
 * Holds the post-to sheet's loading state and group list, starting as loading with no groups, and
 * passes both unchanged into the UI state.
 */
package app.postto

import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.groups.TruthGroup
import app.common.base.ViewModelState

data class PostToBottomSheetViewModelState(
    val loadingState: LoadingState = LoadingState.LOADING,
    val groups: List<TruthGroup> = emptyList(),
) : ViewModelState {
    override fun toUiState() = PostToBottomSheetUiState(loadingState = loadingState, groups = groups)
}
