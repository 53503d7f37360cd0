/*
 * Holds the feed screen's state and turns it into the UI state. toUiState branches on whether a
 * feed is loaded: with a feed it builds a full FeedState.State from every field, and without one
 * it builds FeedState.NoContent. The new-truth pill flag is combined with the scroll direction
 * before it reaches the UI.
 */
package app.timeline.feeds

import app.chat.model.Identified
import carousel.CarouselAvatar as SelectableItem
import app.ui.state.RelationshipState
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.LiveShow
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.data.models.feeds.Feed
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.TruthGroup
import app.common.base.ViewModelState

/**
 * Private fields are only read inside toUiState. copy() keeps the same carouselAvatars list, so
 * changing it in one copy changes every copy that shares it.
 */
data class FeedViewModelState(
    val feed: Feed?,
    val feedItems: List<Identified>,
    private val adScopeKey: String,
    val loadingState: LoadingState = LoadingState.LOADING,
    val carouselLoadingState: LoadingState = LoadingState.LOADING,
    val carouselAvatars: MutableList<SelectableItem> = ArrayList(),
    private val newTruthAvatars: List<String> = emptyList(),
    val selectedAvatar: SelectableItem? = null,
    val newTruthCount: Int = 0,
    val showNewTruthPill: Boolean = false,
    private val userRelationships: Map<String, UserRelationship>,
    private val groupRelationships: Map<String, GroupRelationship> = emptyMap(),
    val suggestedGroups: List<TruthGroup> = emptyList(),
    val scrollToTop: Boolean = false,
    private val showMuteSubscribedGroupDialog: TruthGroup? = null,
    val newTruthPillScrollDirection: Float = 0f,
    var isSelectedTab: Boolean,
    private val liveShows: List<LiveShow> = emptyList(),
    private val liveShowsVisible: Boolean = false
) : ViewModelState {
    /**
     * The result depends only on the current field values, so calling it twice on the same state
     * gives equal output.
     */
    override fun toUiState(): FeedState {
        // When feed is null, only the two loading states and isSelectedTab carry over, and every
        // other field is dropped.
        return feed?.let {
            // The pill shows only when the direction is zero or positive: with the flag true, 0f
            // shows it and -2f hides it.
            FeedState.State(
                feed = it,
                feedItems = feedItems,
                loadingState = loadingState,
                carouselLoadingState = carouselLoadingState,
                carouselAvatars = carouselAvatars,
                newTruthAvatars = newTruthAvatars,
                selectedAvatar = selectedAvatar,
                newTruthCount = newTruthCount,
                showNewTruthPill = showNewTruthPill && newTruthPillScrollDirection >= 0f,
                relationships = RelationshipState.State(
                    userRelationships = userRelationships,
                    groupRelationships = groupRelationships
                ),
                scrollToTop = scrollToTop,
                showMuteSubscribedGroupDialog = showMuteSubscribedGroupDialog,
                adScopeKey = adScopeKey,
                isSelectedTab = isSelectedTab,
                liveShows = liveShows,
                liveShowsVisible = liveShowsVisible
            )
        } ?: FeedState.NoContent(
            loadingState = loadingState,
            carouselLoadingState = carouselLoadingState,
            isSelectedTab = isSelectedTab
        )
    }
}
