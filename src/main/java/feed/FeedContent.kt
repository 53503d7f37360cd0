package feed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import app.chat.model.AdContext
import app.chat.model.Identified
import app.feed.items.TruthStatusState
import app.navigation.routes.DravatiaMenuSheet
import app.navigation.routes.TruthDetailsDestination
import app.timeline.feeds.TruthStatusRow
import com.torletor.core.data.models.AdImpressionSource
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.ui.timeline.intent.TruthIntent
import locals.LocalNavHandler
import lists.addPadding

/**
 * A list of truths in [listState] (the bookmarks page's): one row per truth in the list's order;
 * tapping a row opens the truth, its ReTruth action the retruth sheet; the row's like, reply,
 * bookmark and poll actions go to the given intents. [bottomInset] is left free below the last row.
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
    val navHandler = LocalNavHandler.current
    val truths = items.filterIsInstance<TruthStatusState>().filter { showPinned || !it.status.getPinned() }
    LazyColumn(
        Modifier.fillMaxSize().testTag("feed_content"),
        state = listState,
        contentPadding = addPadding(paddingValues, PaddingValues(bottom = bottomInset)),
        verticalArrangement = verticalArrangement,
    ) {
        items(truths, key = { it.tag }) { truth ->
            TruthStatusRow(
                truth,
                { navHandler.navigate(TruthDetailsDestination.TruthDetailsRoute(it.id), null) },
                onLikeIntent,
                onReplyIntent,
                onBookmarkIntent,
                { navHandler.navigate(DravatiaMenuSheet.DravatiaMenuSheetRoute(it.id), null) },
                onVotePoll,
            )
            HorizontalDivider()
        }
    }
}
