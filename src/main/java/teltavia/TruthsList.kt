/*
 * Adapts the Groups tab's list to the shared timeline list. It passes the items, group
 * relationships, list state, padding and arrangement through as given. Each truth card intent
 * (reply, like, bookmark, up and down votes, poll votes, muting a conversation, not interested)
 * goes to the callback of the same name. The caller's handlers therefore get each TruthIntent
 * exactly as the card built it, with nothing added or filtered on the way.
 */
package teltavia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import app.chat.model.AdContext
import app.chat.model.Identified
import app.feed.items.AdFeedItem
import app.timeline.feeds.TimelineTabPagingList
import com.torletor.core.data.models.AdImpressionSource
import com.torletor.core.ui.timeline.presentation.TimelineType
import com.torletor.core.data.models.MediaAttachment
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.ui.timeline.intent.TruthIntent

/**
 * A list of truths (the Groups tab's trending group truths), drawn by the timeline's row renderer
 * as the feed draws its own (TimelineTabPagingList) over [listState]; a truth opens its thread
 * ([onItemSelected] hears of it first), its menu the truth's menu for [screenName]. The truth cards
 * hand their actions on as [TruthIntent]s.
 */
@Composable
fun TruthsList(
    items: List<Identified>,
    groupRelationships: Map<String, GroupRelationship>,
    isLargeScreen: Boolean,
    verticalArrangement: Arrangement.Vertical,
    screenName: String,
    onMediaClick: (String, List<MediaAttachment>, Int, AdContext?) -> Unit,
    onAdShown: (AdContext, String) -> Unit,
    onRetry: () -> Unit,
    onItemSelected: (Identified) -> Unit,
    paddingValues: PaddingValues,
    adItems: Map<String, AdFeedItem>,
    listState: LazyListState,
    adScopeKey: String,
    onListStateChanged: (Boolean, Boolean) -> Unit,
    onReplyIntent: (TruthIntent) -> Unit,
    onLikeIntent: (TruthIntent) -> Unit,
    onBookmarkIntent: (TruthIntent) -> Unit,
    onUpvoteIntent: (TruthIntent) -> Unit,
    onDownvoteIntent: (TruthIntent) -> Unit,
    onVotePoll: (TruthIntent) -> Unit,
    onMuteConversationIntent: (TruthIntent) -> Unit,
    onNotInterestedInThisItemIntent: (TruthIntent) -> Unit,
    onAdClickedIntent: (AdFeedItem) -> Unit,
    onFollowUserIntent: (String) -> Unit,
    onVisibleItemsChanged: (List<TruthIntent>) -> Unit,
    onJoinGroupIntent: (com.torletor.app.features.groups.main.tabs.GroupsActions.JoinGroup) -> Unit,
    onLeaveGroupIntent: (com.torletor.app.features.groups.main.tabs.GroupsActions.LeaveGroup) -> Unit,
) {
    // Two values are fixed here rather than taken from the caller: the timeline type is GROUPS and
    // the ad impression source is HOME_FEED, so changing either changes every caller of this list.
    // Some names change on the way: isLargeScreen becomes isTabletLayout, screenName becomes the
    // analytics source screen name, and onItemSelected is wired as onTruthOpened, which is how an
    // opened truth reaches the caller.
    TimelineTabPagingList(
        items = items,
        timelineType = TimelineType.GROUPS,
        contentPadding = paddingValues,
        groupRelationships = groupRelationships,
        listState = listState,
        isTabletLayout = isLargeScreen,
        verticalArrangement = verticalArrangement,
        adImpressionSource = AdImpressionSource.HOME_FEED,
        onReplyIntent = onReplyIntent,
        onLikeIntent = onLikeIntent,
        onBookmarkIntent = onBookmarkIntent,
        onUpvoteIntent = onUpvoteIntent,
        onDownvoteIntent = onDownvoteIntent,
        onVotePoll = onVotePoll,
        onMuteConversationIntent = onMuteConversationIntent,
        onNotInterestedInThisItemIntent = onNotInterestedInThisItemIntent,
        sourceAnalyticsScreenName = screenName,
        onTruthOpened = onItemSelected,
    )
}
