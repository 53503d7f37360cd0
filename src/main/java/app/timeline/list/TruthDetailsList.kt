/*
 * Turns a thread's ancestors, its focused truth and its descendants into one list of typed rows,
 * then passes them to TruthDetailsContent, which draws them. The rows are rebuilt only when one of
 * those three inputs changes. The padding gains contentBottomPadding at the bottom. Each typed
 * intent handler is wrapped in a lambda that forwards only intents of its own subtype, so an
 * intent of another kind that reaches that slot is dropped.
 */
package app.timeline.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.chat.model.AdContext
import app.chat.model.Identified
import app.feed.items.TruthStatusState
import app.padding.asPaddingValues
import app.padding.plus
import app.presentation.FeedItemPresentation
import app.timeline.details.TruthDetailsContent
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.FeedItemType
import app.feed.items.AdFeedItem
import com.torletor.core.data.models.MediaAttachment
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.ui.timeline.intent.TruthIntent
import com.torletor.core.ui.timeline.state.StatusSort

/**
 * The thread list under the name the first commit's TruthDetailsScreen calls: the truths the truth
 * answers (oldest first), the truth, then its replies, as rows of the first commit's thread list
 * (TruthDetailsContent). A reply to the truth is a Descendant row, a reply further down a
 * DescendantReply row. The screen's typed intent handlers take the rows' intents.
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
    onMediaClicked: (String, List<MediaAttachment>, Int, AdContext?) -> Unit,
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
) {
    // The rows run in this order: the ancestors as given, then the focused truth as the single
    // TruthDetail row, then the descendants as given. With no ancestors and no replies, the list
    // is just the one TruthDetail row. Keys compare by equality, so a new but equal list keeps the
    // cached rows.
    val presentations = remember(ancestors, status, descendants) {
        ancestors.map { FeedItemPresentation(it, FeedItemType.Ancestor) } +
            FeedItemPresentation(status, FeedItemType.TruthDetail) +
            descendants.map { reply ->
                if (reply is AdFeedItem) return@map FeedItemPresentation(reply, FeedItemType.NonNativeAd)
                // Ads have already left through the early return. A direct reply is one whose
                // inReplyToId equals the focused truth's id. With the truth "A", a reply to "A"
                // becomes Descendant, while a reply to that reply (inReplyToId "B") becomes
                // DescendantReply. A descendant that is not a TruthStatusState yields null here,
                // which does not equal a present id, so it also lands as DescendantReply.
                val answersTruth = (reply as? TruthStatusState)?.status?.inReplyToId == status.id
                FeedItemPresentation(reply, if (answersTruth) FeedItemType.Descendant else FeedItemType.DescendantReply)
            }
    }
    // Arguments are positional and must follow TruthDetailsContent's parameter order. The media
    // handler passes its four values straight through. The video ad impression handler swaps its
    // arguments from (statusId, adContext) to the (adContext, statusId) order that
    // onVideoAdImpression takes.
    TruthDetailsContent(
        presentations,
        descendantsLoadingState,
        (paddingValues + PaddingValues(bottom = contentBottomPadding)).asPaddingValues(),
        relationships,
        listState,
        sort,
        focusedStatusId,
        { statusId, media, index, adContext -> onMediaClicked(statusId, media, index, adContext) },
        false,
        { _ -> },
        { intent -> if (intent is TruthIntent.MuteConversation) onMuteConversationIntent(intent) },
        { intent -> if (intent is TruthIntent.Reply) onReplyIntent(intent) },
        { intent -> if (intent is TruthIntent.Like) onLikeIntent(intent) },
        { intent -> if (intent is TruthIntent.Bookmark) onBookmarkIntent(intent) },
        { intent -> if (intent is TruthIntent.Upvote) onUpvoteIntent(intent) },
        { intent -> if (intent is TruthIntent.Downvote) onDownvoteIntent(intent) },
        { intent -> if (intent is TruthIntent.AdClicked) onAdClickedIntent(intent) },
        { intent -> if (intent is TruthIntent.Follow) onFollowUserIntent(intent) },
        { intent -> if (intent is TruthIntent.VisibleItemsChanged) onVisibleItemsChanged(intent) },
        { intent -> if (intent is TruthIntent.VotePoll) onVotePoll(intent) },
        { statusId, adContext -> onVideoAdImpression(adContext, statusId) },
        onShowAdExpiredBannerError,
        verticalArrangement = verticalArrangement,
    )
}
