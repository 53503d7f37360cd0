/*
 * Screen state that pairs the current loading status with the list of feeds to show.
 */
package app.feeds.managefeeds

import app.common.base.UiState
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.feeds.Feed

sealed interface ManageFeedsState : UiState {
    data class State(
        val loadingState: LoadingState,
        val feeds: List<Feed>,
    ) : ManageFeedsState
}
