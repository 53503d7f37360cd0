/*
 * Holds the feeds view model's internal state and turns it, through toUiState, into the
 * FeedsState.State the screen renders.
 */
package app.timeline.feeds

import app.ui.state.RelationshipState
import app.common.base.ViewModelState
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.data.models.feeds.Feed
import com.torletor.core.data.models.groups.GroupRelationship

/**
 * Starts in LOADING with no feeds; the two relationship maps have no defaults and are wrapped into
 * one RelationshipState, while refreshCurrentFeed never reaches the UI state.
 */
data class FeedsViewModelState(
    val feeds: List<Feed> = emptyList(),
    val initialPageIndex: Int? = null,
    val loadingState: LoadingState = LoadingState.LOADING,
    val userRelationships: Map<String, UserRelationship>,
    val groupRelationships: Map<String, GroupRelationship>,
    val refreshCurrentFeed: Boolean = false,
    val groupReactionsOnboarded: Boolean? = null,
    val alreadyPresentedGroupReactionsOnboard: Boolean = false,
    val showOSUpdateDialog: Boolean = false,
) : ViewModelState {
    /**
     * The onboarding sheet shows only when groupReactionsOnboarded is false and it has not been
     * presented: null gives false, and alreadyPresented true keeps it hidden.
     */
    override fun toUiState(): FeedsState = FeedsState.State(
        feeds = feeds,
        initialPageIndex = initialPageIndex,
        loadingState = loadingState,
        relationships = RelationshipState.State(
            userRelationships = userRelationships,
            groupRelationships = groupRelationships,
        ),
        showGroupReactionsOnboardBottomSheet = !alreadyPresentedGroupReactionsOnboard && groupReactionsOnboarded == false,
        showOSUpdateDialog = showOSUpdateDialog,
    )
}
