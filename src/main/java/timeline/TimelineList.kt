package timeline

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.chat.model.AdContext
import app.chat.model.Identified
import app.feed.items.TruthStatusState
import app.timeline.feeds.TimelineTabPagingList
import com.torletor.core.data.models.AdImpressionSource
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.ui.timeline.intent.TruthIntent
import com.torletor.core.ui.timeline.presentation.TimelineType

/**
 * A list of truths with section headers between them (as the edit history shows its versions),
 * drawn by the timeline's row renderer as the feed draws its own (TimelineTabPagingList): each
 * header as a section title, each truth as the truth card; a tap opens the truth, its menu the
 * truth's overflow menu for [timelineType] (where a muted conversation is unmuted).
 */
@Composable
fun TimelineList(
    items: List<Identified>,
    paddingValues: PaddingValues,
    userRelationships: Map<String, UserRelationship?>,
    groupRelationships: Map<String, GroupRelationship?>,
    listState: LazyListState,
    focusedStatusId: String?,
    onMediaClick: (TruthStatusState, Any?, Int, AdContext?) -> Unit,
    onVideoAdImpression: (AdContext, String) -> Unit,
    onShowAdExpiredBannerError: () -> Unit,
    isDarkTheme: Boolean,
    onMessage: (Pair<String, String>) -> Unit,
    itemSpacing: Dp = 0.dp,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    currentUserId: String? = null,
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
    onMentionClick: (String) -> Unit,
    // The list the overflow menu is opened from (the muted conversations tab names none).
    timelineType: TimelineType = TimelineType.MUTED_CONVERSATIONS,
) {
    TimelineTabPagingList(
        items = items,
        timelineType = timelineType,
        contentPadding = paddingValues,
        userRelationships = userRelationships.nonNullValues(),
        groupRelationships = groupRelationships.nonNullValues(),
        listState = listState,
        scrollAnchorId = focusedStatusId,
        verticalArrangement = if (itemSpacing > 0.dp) Arrangement.spacedBy(itemSpacing) else verticalArrangement,
        adImpressionSource = AdImpressionSource.DETAILS,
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
        modifier = Modifier.testTag("timeline_list"),
    )
}

private fun <V : Any> Map<String, V?>.nonNullValues(): Map<String, V> =
    entries.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
