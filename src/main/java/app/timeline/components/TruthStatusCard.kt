package app.timeline.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import android.text.Spanned
import android.text.SpannedString
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.links.openLink
import app.ui.basic.LinkableHtmlText
import locals.LocalAppBuildInfo
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import app.actionbar.ActionBarTags
import app.actionbar.AlveLor
import app.alvelor.TruthButtonBar
import app.common.media.MediaGrid
import app.feed.items.TruthStatusState
import app.navigation.routes.AltDescriptionSheetRoute
import app.navigation.routes.MediaViewerRoute
import locals.LocalNavHandler
import app.ui.singletons.PollView
import app.common.linkpreview.LinkPreview
import com.torletor.app.R
import com.torletor.core.data.models.TruthOverlayState
import com.torletor.core.ui.timeline.intent.TruthIntent

/**
 * The truth card of a feed, written from its caller (TimelineItemRenderer names renderTruthStatus;
 * the first commit holds the card's pieces but not their assembly). It lays out, in the first
 * commit's TruthLayout: the retruther's line, the author's header (SimpleHeader) with the truth menu,
 * the replied-to line (TruthRepliedTo, which opens the reply-mentions sheet), the text (or the
 * hidden-content note), the video or the pictures (MediaGrid) and the poll, then the action bar (AlveLor: reply, retruth,
 * up/downvote, like, bookmark and share with their counts; in a thread, the [detail] truth shows
 * its counts over the first commit's TruthButtonBar instead). A retruth shows the retruthed truth.
 */
@Composable
fun renderTruthStatus(
    item: TruthStatusState,
    onDetailAction: (TruthStatusState) -> Unit,
    onReplyIntent: (TruthIntent.Reply) -> Unit,
    onLikeIntent: (TruthIntent.Like) -> Unit,
    onBookmarkIntent: (TruthIntent.Bookmark) -> Unit,
    onUpvoteIntent: (TruthIntent.Upvote) -> Unit,
    onDownvoteIntent: (TruthIntent.Downvote) -> Unit,
    onReTruthClicked: (TruthStatusState) -> Unit,
    onVotePoll: ((TruthIntent.VotePoll) -> Unit)?,
    onMoreClicked: ((TruthStatusState) -> Unit)?,
    modifier: Modifier = Modifier,
    detail: Boolean = false,
) {
    val shown = item.reblog ?: item
    val status = shown.status
    val visible = shown.overlayState.state == TruthOverlayState.None
    val navHandler = LocalNavHandler.current
    val context = LocalContext.current
    val baseUrl = LocalAppBuildInfo.current.DEFAULT_api_base_url
    TruthLayout(
        // TruthLayout measures its slots with the incoming constraints, so it is given no minimum
        // width (it takes the full width itself).
        modifier = modifier
            .clickable { onDetailAction(shown) }
            .padding(horizontal = 16.dp)
            .testTag("truth_" + status.id),
        // The retruther's line, then the author's header (the first commit's SimpleHeader: avatar,
        // names, time and marks, with the truth menu's button).
        preHeader = {
            TruthReblogHeader(item)
            SimpleHeader(
                shown,
                isGroup = false,
                onMoreClick = onMoreClicked?.let { { it(item) } },
                onFollowIntent = {},
            )
        },
        avatar = { Box(Modifier) },
        nameAndSubText = { Box(Modifier) },
        headerEndContent = { Box(Modifier) },
        bodyContent = {
            Column(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                if (status.inReplyToId != null) {
                    TruthRepliedTo(shown)
                }
                if (visible) {
                    // Links open in the app (one to its own server as the app routes its links, any
                    // other in the web view); a tap
                    // elsewhere on the text opens the truth.
                    val spanned = remember(status.content) { HtmlCompat.fromHtml(status.content, HtmlCompat.FROM_HTML_MODE_LEGACY).trimEnd() as? Spanned ?: SpannedString("") }
                    val linkClick = { url: String -> if (url.startsWith(baseUrl)) openLink(context, navHandler, url, baseUrl) else handleUrlClick(url, baseUrl, navHandler, context) }
                    LinkableHtmlText(
                        spanned,
                        linkClick = linkClick,
                        clickFallback = { onDetailAction(shown) },
                        maxLines = Int.MAX_VALUE,
                    )
                    val video = shown.mediaItem
                    if (video != null) {
                        app.video.player.renderVideoCard(shown, video)
                    } else {
                        // Pictures open the media viewer; their ALT mark opens the alt text sheet.
                        MediaGrid(
                            status.id,
                            status.mediaAttachments,
                            onClicked = { statusId, media, index ->
                                navHandler.navigate(MediaViewerRoute.MediaViewerByStatusRoute(statusId, media.getOrNull(index)?.id))
                            },
                            onALTLabelClick = { attachment ->
                                navHandler.navigate(AltDescriptionSheetRoute.AltDescriptionSheetInstance(attachment.description.orEmpty()))
                            },
                        )
                        // A link's card (the first commit's LinkPreview); a tap opens its link.
                        status.card?.let { card -> LinkPreview(card, onLinkClicked = linkClick) }
                    }
                } else {
                    Text(stringResource(R.string.feed_truth_hidden), style = MaterialTheme.typography.bodySmall)
                }
                shown.pollState?.let { poll -> PollView(status.id, poll, disableNavigation = onVotePoll == null, onVotePoll = { vote -> onVotePoll?.invoke(vote) }) }
                // A quote shows the quoted truth under its own text, in the first commit's quote
                // card (QuoteTruth); a tap opens the quoted truth.
                shown.quotedStatus?.let { quoted -> renderQuote(quoted) }
            }
        },
        actionBar = if (detail) {
            {
                // The thread's own truth, as the first commit's TruthDetail draws it: its counts
                // (DetailInfoRow) over the button bar (TruthButtonBar).
                Column(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    DetailInfoRow(shown, Modifier.fillMaxWidth())
                    TruthButtonBar(shown, onReplyIntent, onLikeIntent, onBookmarkIntent, onUpvoteIntent, onDownvoteIntent)
                }
            }
        } else {
            { ActionBarTags(status.id) {
                AlveLor(
                    statusId = status.id,
                    replyCount = shown.repliesCount(),
                    dravaTiaCount = shown.reblogsCount(),
                    likeCount = shown.likeCount(),
                    upvoteCount = shown.upvotes.get(),
                    downvoteCount = shown.downvotes.get(),
                    isReTruthed = shown.isReTruthed(),
                    isLiked = shown.isLiked(),
                    isBookmarked = shown.isBookmarked(),
                    reaction = shown.reaction(),
                    shareUrl = status.url,
                    canReply = shown.media?.isPlaying == true,
                    isDravatiaEnabled = true,
                    userReplyUrl = status.group?.id,
                    likeContext = status.account.id,
                    onDravaTiaBottomSheetIntent = { onReTruthClicked(shown) },
                    onReplyIntent = onReplyIntent,
                    onLikeIntent = onLikeIntent,
                    onBookmarkIntent = onBookmarkIntent,
                    onUpvoteIntent = onUpvoteIntent,
                    onDownvoteIntent = onDownvoteIntent,
                    modifier = Modifier.fillMaxWidth(),
                )
            } }
        },
        divider = { HorizontalDivider() },
    )
}

/**
 * The card as the timeline's row renderer (TimelineItemRenderer) draws a truth: a tap opens it
 * ([onDetailAction]), its ReTruth action the retruth sheet ([onExpandAction]), its menu
 * [onItemAction] (with whether the row is a reply); the intents of its action bar and poll go to
 * [onTruthAction].
 */
@Composable
fun renderTruthStatus(
    item: TruthStatusState,
    feedItemType: com.torletor.core.data.models.FeedItemType,
    isHidden: Boolean,
    isFlagged: Boolean,
    isEditHistory: Boolean,
    adContext: app.chat.model.AdContext,
    onMediaAction: (app.chat.model.Identified, app.chat.model.MediaItem, Boolean) -> Unit,
    isReply: Boolean,
    onProfileAction: (app.chat.model.Identified) -> Unit,
    onItemAction: (app.chat.model.Identified, Boolean) -> Unit,
    onEmptyAction: () -> Unit,
    onCardAction: (app.chat.model.Identified) -> Unit,
    onDetailAction: (app.chat.model.Identified) -> Unit,
    onReplyAction: (app.chat.model.Identified) -> Unit,
    onRevealAction: (app.chat.model.Identified) -> Unit,
    onExpandAction: (app.chat.model.Identified) -> Unit,
    onSensitiveAction: (app.chat.model.Identified) -> Unit,
    onLinkAction: (String) -> Unit,
    onTruthAction: (TruthIntent) -> Unit,
    sourceId: String,
    timelineType: com.torletor.core.ui.timeline.presentation.TimelineType,
) {
    renderTruthStatus(
        item,
        onDetailAction = onDetailAction,
        onReplyIntent = onTruthAction,
        onLikeIntent = onTruthAction,
        onBookmarkIntent = onTruthAction,
        onUpvoteIntent = onTruthAction,
        onDownvoteIntent = onTruthAction,
        onReTruthClicked = onExpandAction,
        onVotePoll = onTruthAction,
        onMoreClicked = { shown -> onItemAction(shown, isReply) },
    )
}

/** The quoted truth under a quote (or a thread's truth), drawn by the first commit's QuoteTruth. */
@Composable
internal fun renderQuote(quoted: TruthStatusState, modifier: Modifier = Modifier, onVotePoll: (Int) -> Unit = {}) {
    val navHandler = LocalNavHandler.current
    renderQuoteTruthContent(
        quoted,
        expanded = false,
        reveal = false,
        ad = null,
        onMediaClicked = { statusId, media, index ->
            navHandler.navigate(MediaViewerRoute.MediaViewerByStatusRoute(statusId, media.getOrNull(index)?.id))
        },
        modifier = modifier.testTag("quote_" + quoted.status.id).semantics(mergeDescendants = true) {},
        showBody = true,
        onVideoAdImpression = { _, _ -> },
        onShowAdExpiredBannerError = {},
        onVotePoll = onVotePoll,
        onFollowIntent = {},
    )
}
