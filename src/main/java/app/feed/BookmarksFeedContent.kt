package app.feed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.chat.model.AdContext
import app.chat.model.Identified
import app.ui.layout.plus
import com.torletor.core.data.models.MediaAttachment
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.ui.timeline.presentation.TimelineType

/**
 * A feed's truths (a group's, bookmarks') through the timeline's list, [bottomPadding] under the
 * last one; a row's menu opens the truth's menu for [screenRoute]. The row actions reach the given
 * intents, as the list names them.
 */
@Composable
fun BookmarksFeedContent(
    statuses: List<Identified>,
    contentPadding: PaddingValues,
    userRelationships: Map<String, UserRelationship>,
    groupRelationships: Map<String, GroupRelationship>,
    listState: LazyListState,
    adScopeKey: String,
    onOpenMedia: (String, List<MediaAttachment>, Int, AdContext?) -> Unit,
    onVideoAdImpression: (Any, Any) -> Unit,
    onShowAdExpiredBannerError: () -> Unit,
    isLargeScreen: Boolean,
    onShowDialog: (Any) -> Unit,
    isGroupFeed: Boolean = false,
    showGroupHeader: Boolean = true,
    bottomPadding: Dp = 0.dp,
    screenRoute: String,
    onReplyIntent: (Any) -> Unit,
    onLikeIntent: (Any) -> Unit,
    onBookmarkIntent: (Any) -> Unit,
    onUpvoteIntent: (Any) -> Unit,
    onDownvoteIntent: (Any) -> Unit,
    onVotePoll: (Any) -> Unit,
    onMuteConversationIntent: (Any) -> Unit,
    onNotInterestedInThisItemIntent: (Any) -> Unit,
    onAdClickedIntent: (Any) -> Unit,
    onFollowUserIntent: (Any) -> Unit,
    onVisibleItemsChanged: (Any) -> Unit,
    onJoinGroupIntent: (Any) -> Unit = {},
    onLeaveGroupIntent: (Any) -> Unit = {},
) {
    statuses.hashTagFeed(
        contentPadding + PaddingValues(bottom = bottomPadding),
        userRelationships,
        groupRelationships,
        listState,
        adScopeKey,
        onOpenMedia,
        onVideoAdImpression,
        onShowAdExpiredBannerError,
        isLargeScreen,
        { it?.let(onShowDialog) },
        currentRoute = screenRoute,
        onReplyIntent = onReplyIntent,
        onLikeIntent = onLikeIntent,
        onBookmarkIntent = onBookmarkIntent,
        onUpvoteIntent = onUpvoteIntent,
        onDownvoteIntent = onDownvoteIntent,
        onVotePoll = onVotePoll,
        onMuteConversationIntent = onMuteConversationIntent,
        onNotInterestedInThisItemIntent = onNotInterestedInThisItemIntent,
        onAdClickedIntent = onAdClickedIntent,
        onFollowUserIntent = onFollowUserIntent,
        onVisibleItemsChanged = onVisibleItemsChanged,
        onHashtagClicked = {},
        onMentionClicked = {},
        timelineType = if (isGroupFeed) TimelineType.GROUP else null,
    )
}
