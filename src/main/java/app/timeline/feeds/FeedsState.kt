/*
 * Describes what the feeds screen renders; FeedsViewModelState.toUiState produces it and fills in
 * every field, including both already-resolved visibility flags.
 */
package app.timeline.feeds

import app.ui.state.RelationshipState
import app.common.base.UiState
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.feeds.Feed

sealed interface FeedsState : UiState {
    /**
     * The only variant, so the UI reads the sheet and dialog flags directly rather than deriving
     * them.
     */
    data class State(
        val feeds: List<Feed>,
        val initialPageIndex: Int?,
        val loadingState: LoadingState,
        val relationships: RelationshipState,
        val showGroupReactionsOnboardBottomSheet: Boolean,
        val showOSUpdateDialog : Boolean,
    ) : FeedsState
}
