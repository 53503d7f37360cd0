/*
 * Shows a predictions feed by handing its items to the shared timeline paging list with the
 * PREDICTIONS timeline type, so that list decides how each item is drawn. The padding, group
 * relationships and list state go through unchanged, as do the truth intent callbacks and the
 * group join and leave callbacks. The caller's expired-ad error callback becomes the list's
 * showAdExpiredBanner. Rows are spaced 16 dp apart, and the list is given HOME_FEED as its ad
 * impression source.
 */
package app.feed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.chat.model.AdContext
import app.chat.model.Identified
import app.timeline.feeds.TimelineTabPagingList
import com.torletor.core.data.models.AdImpressionSource
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.ui.timeline.intent.TruthIntent
import com.torletor.core.ui.timeline.presentation.TimelineType

/**
 * The predictions conversations tab's list (PredictionsConversationsTab): the truths of a market's
 * group, drawn by the timeline's row renderer as the feed draws its own (TimelineTabPagingList);
 * a card opens its thread, its ReTruth action the retruth sheet, its menu the truth's overflow
 * menu; its other actions go to the given intents.
 */
@Composable
fun PredictionsFeedInternal(
    feedItems: List<Identified>,
    paddingValues: PaddingValues,
    groupRelationships: Map<String, GroupRelationship>,
    listState: LazyListState,
    adScopeKey: String,
    onImageClicked: (String, List<*>, Int, AdContext?) -> Unit,
    onVideoAdImpression: (AdContext, String) -> Unit,
    onShowAdExpiredBannerError: () -> Unit,
    isAdEnabled: Boolean,
    onShowDialog: (Pair<String, String>) -> Unit,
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
    // No user relationships or tablet flag are passed, so the list's own defaults for them apply
    // here, unlike BookmarksFeedContent, which passes both. Each intent callback reaches the list
    // only through its matching argument in this call, so a new intent needs a new argument here
    // as well.
    TimelineTabPagingList(
        items = feedItems,
        timelineType = TimelineType.PREDICTIONS,
        contentPadding = paddingValues,
        groupRelationships = groupRelationships,
        listState = listState,
        showAdExpiredBanner = onShowAdExpiredBannerError,
        verticalArrangement = Arrangement.spacedBy(16.dp),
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
    )
}
