package timeline

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.chat.model.AdContext
import app.chat.model.Identified
import app.feed.items.HeaderSectionTitle
import app.feed.items.TruthStatusState
import app.navigation.routes.StatusOverflowRoute
import app.navigation.routes.TruthDetailsDestination
import app.timeline.feeds.TruthStatusRow
import locals.LocalNavigator
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.ui.timeline.intent.TruthIntent

/**
 * A list of truths with section headers between them (as the edit history shows its versions):
 * each header as a title, each truth as a row with its actions; a tap opens the truth, its "more"
 * the truth's overflow menu (where a muted conversation is unmuted).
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
) {
    val navigator = LocalNavigator.current
    LazyColumn(
        state = listState,
        modifier = Modifier.fillMaxSize().testTag("timeline_list"),
        contentPadding = paddingValues,
        verticalArrangement = verticalArrangement,
    ) {
        items.forEachIndexed { index, item ->
            when (item) {
                is HeaderSectionTitle -> item(key = "header:$index") {
                    Text(
                        stringResource(item.textId),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleSmall,
                        modifier = Modifier.padding(item.paddingValues),
                    )
                }
                is TruthStatusState -> item(key = item.tag) {
                    Box(Modifier.padding(bottom = itemSpacing)) {
                        TruthStatusRow(
                            item,
                            { truth -> navigator.navigateTo(TruthDetailsDestination.TruthDetailsRoute(truth.id)) },
                            onLikeIntent, onReplyIntent, onBookmarkIntent, null, onVotePoll,
                            onMoreClicked = { truth -> navigator.navigateTo(StatusOverflowRoute.StatusOverflowInstance(truth.id, "timeline_screen")) },
                        )
                    }
                    HorizontalDivider()
                }
                else -> Unit
            }
        }
    }
}
