package app.feed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.chat.model.AdContext
import app.chat.model.Identified
import app.navigation.routes.DravatiaMenuSheet
import app.navigation.routes.StatusOverflowRoute
import app.navigation.routes.TruthDetailsDestination
import app.timeline.feeds.FeedTimelineList
import app.ui.layout.plus
import locals.LocalNavHandler
import com.torletor.core.data.models.MediaAttachment
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.ui.timeline.presentation.TimelineType

/**
 * A feed's truths (a group's, bookmarks') as the first commit's truth cards (FeedTimelineList),
 * [bottomPadding] under the last one; a card's menu opens the truth's menu for [screenRoute]. The
 * card's actions reach the given intents, as the list names them.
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
    val navHandler = LocalNavHandler.current
    FeedTimelineList(
        items = statuses,
        paddingValues = contentPadding + PaddingValues(bottom = bottomPadding),
        onTruthClicked = { navHandler.navigate(TruthDetailsDestination.TruthDetailsRoute(it.id), null) },
        onLikeIntent = onLikeIntent,
        onReplyIntent = onReplyIntent,
        onBookmarkIntent = onBookmarkIntent,
        onReTruthClicked = { navHandler.navigate(DravatiaMenuSheet.DravatiaMenuSheetRoute(it.id), null) },
        onVotePoll = onVotePoll,
        onMoreClicked = { truth ->
            navHandler.navigate(
                StatusOverflowRoute.StatusOverflowInstance(truth.id, screenRoute, timelineType = if (isGroupFeed) TimelineType.GROUP else TimelineType.BOOKMARKS),
                null,
            )
        },
        onUpvoteIntent = onUpvoteIntent,
        onDownvoteIntent = onDownvoteIntent,
        listState = listState,
    )
}
