package app.profile.tabs

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import app.chat.model.Identified
import app.feed.hashTagFeed
import app.feed.items.TruthStatusState
import app.navigation.routes.UserProfileScreen
import app.ui.state.RelationshipState
import com.torletor.core.data.models.MediaAttachment
import com.torletor.core.ui.timeline.presentation.TimelineType
import feed.Ad
import feed.PollVote
import feed.Status
import viewer.MediaOrigin

/**
 * A profile tab's truths through the timeline's list (hashTagFeed, where the tabs' feeds are built):
 * a row's action reaches the profile's handler with the truth it names (the retruthed one for a
 * retruth), as the profile screen hands them on; a row's menu opens the truth's menu.
 */
@Composable
internal fun ProfileTabFeed(
    items: List<Identified>,
    contentPadding: PaddingValues,
    relationshipsUiState: RelationshipState,
    lazyListState: LazyListState,
    onImageClicked: (String, List<MediaAttachment>, Int, MediaOrigin?) -> Unit,
    onShowAdExpiredBannerError: () -> Unit,
    onReplyIntent: (Status) -> Unit,
    onLikeIntent: (Status) -> Unit,
    onBookmarkIntent: (Status) -> Unit,
    onUpvoteIntent: (Status) -> Unit,
    onDownvoteIntent: (Status) -> Unit,
    onVotePoll: (PollVote) -> Unit,
    onMuteConversationIntent: (Status) -> Unit,
    onNotInterestedInThisItemIntent: (Status) -> Unit,
    onAdClickedIntent: (Ad) -> Unit,
) {
    val truths = items.filterIsInstance<TruthStatusState>().map { it.reblog ?: it }
    fun with(statusId: String, action: (Status) -> Unit) = truths.firstOrNull { it.status.id == statusId }?.let(action)
    items.hashTagFeed(
        contentPadding, relationshipsUiState.userRelationships, relationshipsUiState.groupRelationships, lazyListState,
        UserProfileScreen.routeSuffix, { statusId, media, index, _ -> onImageClicked(statusId, media, index, null) },
        { _, _ -> }, onShowAdExpiredBannerError, false, {}, currentRoute = UserProfileScreen.routeSuffix,
        onReplyIntent = { with(it.statusId, onReplyIntent) }, onLikeIntent = { with(it.statusId, onLikeIntent) },
        onBookmarkIntent = { with(it.statusId, onBookmarkIntent) }, onUpvoteIntent = { with(it.statusId, onUpvoteIntent) },
        onDownvoteIntent = { with(it.statusId, onDownvoteIntent) }, onVotePoll = onVotePoll,
        onMuteConversationIntent = { with(it.statusId, onMuteConversationIntent) },
        onNotInterestedInThisItemIntent = { with(it.statusId, onNotInterestedInThisItemIntent) },
        onAdClickedIntent = { (it.ad as? TruthStatusState)?.let(onAdClickedIntent) },
        // The list's rows have no follow button.
        onFollowUserIntent = {},
        onVisibleItemsChanged = {}, onHashtagClicked = {}, onMentionClicked = {}, timelineType = TimelineType.PROFILE,
    )
}
