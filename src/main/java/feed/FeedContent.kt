package feed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import app.chat.model.AdContext
import app.chat.model.Identified
import app.feed.items.TruthStatusState
import app.timeline.feeds.TimelineTabPagingList
import com.torletor.core.data.models.AdImpressionSource
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.ui.timeline.intent.TruthIntent
import com.torletor.core.ui.timeline.presentation.TimelineType
import lists.addPadding

/**
 * A list of truths in [listState] (the bookmarks page's), drawn by the timeline's row renderer as
 * the feed draws its own (TimelineTabPagingList): one truth card per truth in the list's order (the
 * pinned ones only where [showPinned]); a card opens the truth, its ReTruth action the retruth sheet,
 * its menu the truth's overflow menu; its other actions go to the given intents. [bottomInset] is
 * left free below the last card.
 */
@Composable
fun FeedContent(
    items: List<Identified>,
    paddingValues: PaddingValues,
    userRelationships: List<UserRelationship>,
    groupRelationships: List<GroupRelationship>,
    listState: LazyListState,
    adsImpressionScope: String,
    onOpenMedia: (TruthStatusState, Any?, Int, AdContext?) -> Unit,
    onSendAdImpression: (AdContext, String) -> Unit,
    onShowAdExpiredBanner: () -> Unit,
    isDarkTheme: Boolean,
    onMessage: (Pair<String, String>) -> Unit,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    bottomInset: Dp,
    adImpressionSource: AdImpressionSource,
    showPinned: Boolean,
    screenName: String,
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
    onHashtagClick: (String) -> Unit,
    onLinkClick: (String) -> Unit,
) {
    val truths = remember(items, showPinned) { items.filter { showPinned || (it as? TruthStatusState)?.status?.getPinned() != true } }
    TimelineTabPagingList(
        items = truths,
        timelineType = TimelineType.BOOKMARKS,
        contentPadding = addPadding(paddingValues, PaddingValues(bottom = bottomInset)),
        userRelationships = userRelationships.associateBy { it.id },
        groupRelationships = groupRelationships.associateBy { it.id },
        listState = listState,
        verticalArrangement = verticalArrangement,
        adImpressionSource = adImpressionSource,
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
        modifier = Modifier.testTag("feed_content"),
    )
}
