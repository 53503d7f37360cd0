/*
 * Shows bookmarked or group truths through the shared timeline paging list and picks the timeline
 * type from isGroupFeed: true gives GROUP, false (the default) gives BOOKMARKS. It adds
 * bottomPadding to the caller's content padding and passes the user and group relationships and
 * the list state. The large-screen flag becomes the list's tablet layout flag, and every intent
 * callback is forwarded as given. screenRoute reaches the list as its analytics source screen
 * name. Join and leave default to doing nothing, so bookmark callers can leave them out.
 */
package app.feed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.chat.model.AdContext
import app.chat.model.Identified
import app.timeline.feeds.TimelineTabPagingList
import com.torletor.core.data.models.AdImpressionSource
import app.ui.layout.plus
import com.torletor.core.data.models.MediaAttachment
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.ui.timeline.presentation.TimelineType

/**
 * A feed's truths (a group's, bookmarks'), drawn by the timeline's row renderer as the feed draws
 * its own (TimelineTabPagingList), [bottomPadding] under the last one; a card opens its thread, its
 * ReTruth action the retruth sheet, its menu the truth's menu for [screenRoute]. The card's actions
 * reach the given intents, as the list names them.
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
    // The extra space is joined through app.ui.layout's plus with a PaddingValues whose only set
    // edge is the bottom, so bottomPadding can only touch the bottom edge. For a group feed,
    // isGroupFeed = true selects TimelineType.GROUP below. The ad impression source stays
    // HOME_FEED for both feed kinds.
    TimelineTabPagingList(
        items = statuses,
        timelineType = if (isGroupFeed) TimelineType.GROUP else TimelineType.BOOKMARKS,
        contentPadding = contentPadding + PaddingValues(bottom = bottomPadding),
        userRelationships = userRelationships,
        groupRelationships = groupRelationships,
        listState = listState,
        isTabletLayout = isLargeScreen,
        showAdExpiredBanner = onShowAdExpiredBannerError,
        adImpressionSource = AdImpressionSource.HOME_FEED,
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
        onJoinGroupIntent = onJoinGroupIntent,
        onLeaveGroupIntent = onLeaveGroupIntent,
        sourceAnalyticsScreenName = screenRoute,
    )
}
