/*
 * Holds the feed management screen's view-model state, which starts as LOADING with no feeds;
 * toUiState passes both fields unchanged into ManageFeedsState.State.
 */
package app.feeds.managefeeds

import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.feeds.Feed
import app.common.base.ViewModelState

data class ManageFeedsViewModelState(
    val loadingState: LoadingState = LoadingState.LOADING,
    val feeds: List<Feed> = emptyList()
) : ViewModelState {
    override fun toUiState(): ManageFeedsState =
        ManageFeedsState.State(loadingState = loadingState, feeds = feeds)
}
