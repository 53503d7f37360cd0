package app.messaging

import app.common.base.UiState
import com.torletor.core.common.ui.loadingstate.LoadingState

/** What the vertical video feed shows: its items and where it opens. */
sealed interface ScrollingVideoState : UiState {
    data class StateValue(
        val loadingState: LoadingState,
        val items: List<ScrollingVideoItem>,
        val initialIndex: Int,
        val isLoadingMore: Boolean,
        val reachedEnd: Boolean,
    ) : ScrollingVideoState
}
