/*
 * Draws a list of feed items by handing every input to the hashTagFeed extension on the list, so
 * row layout, paging and intent routing all happen there. Nothing here holds state: the caller
 * owns the list state, the relationship maps and the callbacks, and each intent and group callback
 * is passed on unchanged.
 */
package timeline

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import app.chat.model.AdContext
import app.chat.model.Identified
import app.feed.hashTagFeed
import com.torletor.core.data.models.MediaAttachment
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.ui.timeline.intent.TruthIntent

/**
 * A list of truths in [listState] (the Discover tab's trending ones), one row per truth in the
 * list's order, drawn as the trending truths list draws its rows, and the suggested groups among them as a group carousel.
 */
@Composable
fun TruthsTimeline(
    items: List<Identified>,
    contentPadding: PaddingValues,
    userRelationships: Map<String, UserRelationship>,
    groupRelationships: Map<String, GroupRelationship>,
    listState: LazyListState,
    adScopeKey: String,
    onImageClicked: (String, List<MediaAttachment>, Int, AdContext?) -> Unit,
    onVideoAdImpression: (AdContext, String) -> Unit,
    onShowAdExpiredBannerError: () -> Unit,
    userRelationshipsDebug: Boolean,
    onShowDialog: (Pair<Int, Int>?) -> Unit,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    sourceAnalyticsScreenName: String,
    onReplyIntent: (TruthIntent.Reply) -> Unit,
    onLikeIntent: (TruthIntent.Like) -> Unit,
    onBookmarkIntent: (TruthIntent.Bookmark) -> Unit,
    onUpvoteIntent: (TruthIntent.Upvote) -> Unit,
    onDownvoteIntent: (TruthIntent.Downvote) -> Unit,
    onVotePoll: (TruthIntent.VotePoll) -> Unit,
    onMuteConversationIntent: (TruthIntent.MuteConversation) -> Unit,
    onNotInterestedInThisItemIntent: (TruthIntent.NotInterestedInThisItem) -> Unit,
    onAdClickedIntent: (TruthIntent.AdClicked) -> Unit,
    onFollowUserIntent: (TruthIntent.Follow) -> Unit,
    onVisibleItemsChanged: (TruthIntent.VisibleItemsChanged) -> Unit,
    onJoinGroupIntent: (String) -> Unit,
    onLeaveGroupIntent: (String) -> Unit,
) {
    // The first ten arguments go by position, so their order must match hashTagFeed's parameter
    // list; reordering this function's own parameters is harmless, but reordering these arguments
    // is not. The screen name goes in as currentRoute. Hashtag and mention taps get empty lambdas,
    // so tapping them in this list does nothing.
    items.hashTagFeed(
        contentPadding,
        userRelationships,
        groupRelationships,
        listState,
        adScopeKey,
        onImageClicked,
        onVideoAdImpression,
        onShowAdExpiredBannerError,
        false,
        onShowDialog,
        verticalArrangement = verticalArrangement,
        currentRoute = sourceAnalyticsScreenName,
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
        onJoinGroupIntent = onJoinGroupIntent,
        onLeaveGroupIntent = onLeaveGroupIntent,
    )
}
