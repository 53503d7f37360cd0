/*
 * Models the feed screen's UI state with two variants: NoContent, which holds no Feed, and State,
 * which holds a loaded one. Both expose the item list, the loading states and the avatar carousel
 * through the shared interface, so callers can read those without a type check. State also carries
 * the pill, dialog, scroll and live-show values, plus getters that expose its fields under a
 * second set of names.
 */
package app.timeline.feeds

import app.chat.model.Identified
import carousel.CarouselAvatar as SelectableItem
import app.common.base.UiState
import app.ui.state.RelationshipState
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.LiveShow
import com.torletor.core.data.models.feeds.Feed
import com.torletor.core.data.models.groups.TruthGroup

/**
 * Because the interface is sealed, a when over FeedState needs only the NoContent and State
 * branches.
 */
sealed interface FeedState : UiState {
    val feedItems: List<Identified>
    val loadingState: LoadingState
    val selectedAvatar: SelectableItem?
    val carouselAvatars: List<SelectableItem>
    val carouselLoadingState: LoadingState


    /**
     * Only the two loading states and the tab flag must be passed in; the items and avatars
     * default to empty lists and the selection to null.
     */
    data class NoContent(
        override val loadingState: LoadingState,
        override val carouselLoadingState: LoadingState,
        override val carouselAvatars: List<SelectableItem> = emptyList(),
        override val selectedAvatar: SelectableItem? = null,
        override val feedItems: List<Identified> = emptyList(),
        private var isSelectedTab: Boolean,
    ) : FeedState

    /**
     * isSelectedTab is a var, so it can change on an existing instance, and equals and hashCode
     * still include it.
     */
    data class State(
        val feed: Feed,
        override val feedItems: List<Identified>,
        override val loadingState: LoadingState,
        override val carouselLoadingState: LoadingState,
        override val carouselAvatars: List<SelectableItem>,
        val newTruthAvatars: List<String>,
        override val selectedAvatar: SelectableItem?,
        val newTruthCount: Int,
        val showNewTruthPill: Boolean,
        val relationships: RelationshipState,
        val scrollToTop: Boolean,
        val showMuteSubscribedGroupDialog: TruthGroup?,
        val adScopeKey: String,
        var isSelectedTab: Boolean,
        val liveShows: List<LiveShow>,
        val liveShowsVisible: Boolean,
    ) : FeedState {
        /** The fields under the names the timeline tab reads them by. */
        val items: List<Identified> get() = feedItems
        val avatars: List<SelectableItem> get() = carouselAvatars
        /**
         * This getter reads the var each time, so it reflects any later assignment to
         * isSelectedTab.
         */
        val isSelected: Boolean get() = isSelectedTab
        val newTruthsCount: Int get() = newTruthCount
        val showNewTruthsPill: Boolean get() = showNewTruthPill
        val newTruthsAvatars: List<String> get() = newTruthAvatars
        /** The item the list keeps in place while new truths arrive above it (none in the home feed). */
        val scrollAnchorId: String? get() = null
    }
}
