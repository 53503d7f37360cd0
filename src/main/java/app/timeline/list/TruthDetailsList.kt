package app.timeline.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.R
import app.chat.model.AdContext
import app.chat.model.Identified
import app.feed.items.TruthStatusState
import app.navigation.routes.DravatiaMenuSheet
import app.navigation.routes.TruthDetailsDestination
import app.timeline.components.renderTruthStatus
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.ui.timeline.intent.TruthIntent
import com.torletor.core.ui.timeline.state.StatusSort
import locals.LocalNavigator

/**
 * A truth's thread, each truth drawn by the first commit's truth card (renderTruthStatus): the
 * truths it replies to (oldest first), the truth itself with its counts (DetailInfoRow) over its
 * button bar (TruthButtonBar), then its replies in
 * the chosen sort. Tapping another truth of the thread opens its own thread; the truth's actions
 * (reply, retruth, like, bookmark, poll votes) go to the screen's handlers.
 */
@Composable
fun TruthDetailsList(
    ancestors: List<Identified>,
    status: TruthStatusState,
    descendants: List<Identified>,
    descendantsLoadingState: LoadingState,
    paddingValues: PaddingValues,
    relationships: Map<String, UserRelationship>,
    listState: LazyListState,
    sort: StatusSort,
    focusedStatusId: String,
    onMediaClicked: (String, Any?, Int, AdContext?) -> Unit,
    isLargeScreen: Boolean,
    onMessage: (Pair<String, String>) -> Unit,
    onMuteConversationIntent: (TruthIntent.MuteConversation) -> Unit,
    onReplyIntent: (TruthIntent.Reply) -> Unit,
    onLikeIntent: (TruthIntent.Like) -> Unit,
    onBookmarkIntent: (TruthIntent.Bookmark) -> Unit,
    onUpvoteIntent: (TruthIntent.Upvote) -> Unit,
    onDownvoteIntent: (TruthIntent.Downvote) -> Unit,
    onAdClickedIntent: (TruthIntent.AdClicked) -> Unit,
    onFollowUserIntent: (TruthIntent.Follow) -> Unit,
    onVisibleItemsChanged: (TruthIntent.VisibleItemsChanged) -> Unit,
    onVotePoll: (TruthIntent.VotePoll) -> Unit,
    onVideoAdImpression: (AdContext, String) -> Unit,
    onShowAdExpiredBannerError: () -> Unit,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    showHeader: Boolean = true,
    contentBottomPadding: Dp = 0.dp,
    onValidateStatusBeforeOverflow: (String) -> Boolean = { true },
    onSortClicked: (() -> Unit)? = null,
) {
    val navigator = LocalNavigator.current
    val openThread: (TruthStatusState) -> Unit = { truth ->
        if (truth.id != focusedStatusId) navigator.navigateTo(TruthDetailsDestination.TruthDetailsRoute(truth.id))
    }
    val openRetruth: (TruthStatusState) -> Unit = { truth -> navigator.navigateTo(DravatiaMenuSheet.DravatiaMenuSheetRoute(truth.id)) }
    val replies = descendants.filterIsInstance<TruthStatusState>()
    LazyColumn(
        state = listState,
        modifier = Modifier.fillMaxSize().testTag("truth_thread"),
        contentPadding = PaddingValues(
            top = paddingValues.calculateTopPadding(),
            bottom = paddingValues.calculateBottomPadding() + contentBottomPadding,
        ),
        verticalArrangement = verticalArrangement,
    ) {
        items(ancestors.filterIsInstance<TruthStatusState>(), key = { "ancestor:" + it.tag }) { truth ->
            Box(Modifier.testTag("ancestor_" + truth.id)) {
                renderTruthStatus(truth, openThread, onReplyIntent, onLikeIntent, onBookmarkIntent, onUpvoteIntent, onDownvoteIntent, openRetruth, onVotePoll, null)
            }
        }
        item(key = "focused") {
            Box(Modifier.testTag("focused_" + status.id)) {
                renderTruthStatus(status, openThread, onReplyIntent, onLikeIntent, onBookmarkIntent, onUpvoteIntent, onDownvoteIntent, openRetruth, onVotePoll, null, detail = true)
            }
        }
        item(key = "replies_header") {
            Text(
                stringResource(R.string.truth_details_replies_sorted, stringResource(sort.nameResId)),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("replies_sort")
                    .clickable(enabled = onSortClicked != null) { onSortClicked?.invoke() }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
            )
        }
        when {
            replies.isEmpty() && descendantsLoadingState == LoadingState.LOADING -> item(key = "replies_loading") {
                Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            }
            replies.isEmpty() -> item(key = "replies_empty") {
                Text(stringResource(R.string.truth_details_no_replies), modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp))
            }
            else -> items(replies, key = { "reply:" + it.tag }) { truth ->
                Box(Modifier.testTag("reply_row_" + truth.id)) {
                    renderTruthStatus(truth, openThread, onReplyIntent, onLikeIntent, onBookmarkIntent, onUpvoteIntent, onDownvoteIntent, openRetruth, onVotePoll, null)
                }
            }
        }
    }
}
