/*
 * Holds the scrolling video screen's loading status, items, start index and paging flags, and
 * converts them into the state the UI receives.
 */
package app.messaging

import app.paging2.LinkHeader
import app.common.base.ViewModelState
import com.torletor.core.common.ui.loadingstate.LoadingState

data class ScrollingVideoViewModelState(
    val loadingState: LoadingState = LoadingState.LOADING,
    val items: List<ScrollingVideoItem> = emptyList(),
    val initialIndex: Int = 0,
    val isLoadingMore: Boolean = false,
    val reachedEnd: Boolean = false,
    val linkHeader: LinkHeader? = null,
    val cascadeNextUrl: String? = null,
) : ViewModelState {

    /**
     * Copies every field except linkHeader and cascadeNextUrl, so those paging values never reach
     * the UI state.
     */
    override fun toUiState(): ScrollingVideoState {
        return ScrollingVideoState.StateValue(
            loadingState = loadingState,
            items = items,
            initialIndex = initialIndex,
            isLoadingMore = isLoadingMore,
            reachedEnd = reachedEnd,
        )
    }
}
