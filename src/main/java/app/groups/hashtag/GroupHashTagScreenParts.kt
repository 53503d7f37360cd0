/*
 * Gathers the group hashtag timeline's parts: the feed-type value the list reports, the
 * empty-state icon, a full-screen spinner for the first load, the truth list, and a scroll watcher
 * that asks for the next page. FeedList passes its intents straight to hashTagFeed.
 * LoadMoreOnScrollEnd is meant to sit beside the list on the same LazyListState, so it sees the
 * rows FeedList lays out.
 */
package app.groups.hashtag

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Tag
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.chat.model.AdContext
import app.chat.model.Identified
import app.feed.hashTagFeed
import app.navigation.routes.GroupsGraph
import com.torletor.core.data.models.MediaAttachment
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.ui.timeline.intent.TruthIntent

/** The feed a list of truths belongs to, as the list reports it. */
enum class FeedType(val value: String) {
    /**
     * The only entry's value is the route string of the group hashtag truths screen.
     */
    GroupHashTag(GroupsGraph.GroupHashtagTruths.route()),
}

/** The icon of a hashtag's empty state. */
val HashtagIcon: ImageVector get() = Icons.Filled.Tag

/** The group hashtag timeline while its first page loads. */
@Composable
fun TeltaViaPlaceholder() {
    // Fills the space and centres one indeterminate spinner until the first page arrives.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}

/**
 * The truths of the group hashtag timeline, through the timeline's truth list: a row opens its
 * truth; joining or leaving a group from a row is not offered by the list.
 */
@Composable
fun FeedList(
    truths: List<Identified>,
    contentPadding: PaddingValues,
    userRelationships: Map<String, UserRelationship>,
    groupRelationships: Map<String, GroupRelationship>,
    lazyListState: LazyListState,
    onShowMediaPlayer: (String, List<MediaAttachment>, Int, AdContext?) -> Unit,
    onVideoAdImpression: (AdContext, String) -> Unit,
    onShowAdExpiredBannerError: () -> Unit,
    isLargeScreen: Boolean,
    onShowMessage: (Pair<Int, Int>?) -> Unit,
    feedType: String,
    onReplyIntent: (TruthIntent.Reply) -> Unit,
    onLikeIntent: (TruthIntent.Like) -> Unit,
    onBookmarkIntent: (TruthIntent.Bookmark) -> Unit,
    onUpvoteIntent: (TruthIntent.Upvote) -> Unit,
    onDownvoteIntent: (TruthIntent.Downvote) -> Unit,
    onVotePoll: (TruthIntent.VotePoll) -> Unit,
    onMuteConversationIntent: (TruthIntent.MuteConversation) -> Unit,
    onNotInterestedInThisItemIntent: (TruthIntent.NotInterestedInThisItem) -> Unit,
    onBannerAdIntent: (TruthIntent.AdClicked) -> Unit,
    onFollowUserIntent: (TruthIntent.Follow) -> Unit,
    onVisibleItemsChanged: (TruthIntent.VisibleItemsChanged) -> Unit,
    onSubscribeGroupIntent: (String) -> Unit,
    onLeaveGroup: (String) -> Unit,
) {
    // feedType is passed both as the feed type and as currentRoute. Hashtag and mention taps are
    // no-ops here, so a tag inside a truth does not navigate.
    truths.hashTagFeed(
        contentPadding, userRelationships, groupRelationships, lazyListState, feedType, onShowMediaPlayer,
        onVideoAdImpression, onShowAdExpiredBannerError, isLargeScreen, onShowMessage, currentRoute = feedType,
        onReplyIntent = onReplyIntent, onLikeIntent = onLikeIntent, onBookmarkIntent = onBookmarkIntent,
        onUpvoteIntent = onUpvoteIntent, onDownvoteIntent = onDownvoteIntent, onVotePoll = onVotePoll,
        onMuteConversationIntent = onMuteConversationIntent, onNotInterestedInThisItemIntent = onNotInterestedInThisItemIntent,
        onAdClickedIntent = onBannerAdIntent, onFollowUserIntent = onFollowUserIntent,
        onVisibleItemsChanged = onVisibleItemsChanged, onHashtagClicked = {}, onMentionClicked = {},
    )
}

/** Calls [onLoadMore] once the list shows one of its last [buffer] items. */
@Composable
fun LoadMoreOnScrollEnd(listState: LazyListState, buffer: Int, onLoadMore: () -> Unit) {
    // Keyed on listState, so a new state object gets a new derived value. derivedStateOf changes
    // only when the Boolean flips, not on every scrolled pixel.
    val nearEnd by remember(listState) {
        derivedStateOf {
            // With no visible rows, such as an empty list, the result is false and nothing is
            // loaded.
            val last = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: return@derivedStateOf false
            // For example, with 50 items and a buffer of 5, a last visible index of 45 gives 45 >=
            // 45, which is true, while 44 gives false.
            last >= listState.layoutInfo.totalItemsCount - buffer
        }
    }
    // The effect restarts only when nearEnd changes. onLoadMore therefore runs once for each
    // false-to-true change, including on the first composition if the list already ends near the
    // bottom. It runs again only after new items push the end away and it is reached once more.
    LaunchedEffect(nearEnd) { if (nearEnd) onLoadMore() }
}
