package teltavia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import app.chat.model.AdContext
import app.chat.model.Identified
import app.feed.items.AdFeedItem
import app.navigation.routes.TruthDetailsDestination
import app.timeline.feeds.FeedTimelineList
import com.torletor.core.data.models.MediaAttachment
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.ui.timeline.intent.TruthIntent
import locals.LocalNavHandler

/**
 * A list of truths (the Groups tab's trending group truths): the feed's truth cards
 * (FeedTimelineList) over [listState]; a truth opens its thread. The truth cards hand their
 * actions on as [TruthIntent]s.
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
    val navHandler = LocalNavHandler.current
    FeedTimelineList(
        items = items,
        paddingValues = paddingValues,
        onTruthClicked = { truth ->
            onItemSelected(truth)
            navHandler.navigate(TruthDetailsDestination.TruthDetailsRoute(truth.status.id))
        },
        onLikeIntent = onLikeIntent,
        onReplyIntent = onReplyIntent,
        onBookmarkIntent = onBookmarkIntent,
        onVotePoll = onVotePoll,
        onUpvoteIntent = onUpvoteIntent,
        onDownvoteIntent = onDownvoteIntent,
        listState = listState,
    )
}
