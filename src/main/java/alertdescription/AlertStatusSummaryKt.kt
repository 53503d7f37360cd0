/*
 * Renders a compact preview of the status an alert points to: a title or else its HTML body, then
 * an optional link card, poll and media grid, and an action bar for alert types where
 * isAccountAction holds. Navigation objects come from composition locals read once at the top.
 * They are passed as plain arguments to private helpers, each of which forwards to one route, the
 * link opener or the media opener. A tap on the column opens the status details, while a tap on
 * the body may open the status URI instead.
 */
package alertdescription

import app.actionbar.AlveLor
import com.torletor.app.features.alerts.models.AlertType
import data.alerts.isAccountAction
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import com.torletor.core.data.models.MediaAttachment
import com.torletor.core.data.models.TruthBasicStatus
import com.torletor.core.ui.common.components.basic.HeightSpacer
import app.navigation.routes.HashtagRoute as HashtagDestination
import app.navigation.routes.DravatiaMenuSheet as RetruthMenuDestination
import app.navigation.routes.TruthDetailsDestination
import app.common.linkpreview.LinkPreview as SponsoredVideoLinkPreview
import app.links.openLink
import app.common.media.MediaGrid
import app.common.media.MediaLayout
import com.torletor.core.ui.timeline.intent.TruthIntent
import app.mediaviewer.MediaOpener
import app.navhost.NavHandler
import locals.LocalNavHandler
import locals.LocalBaseUrl
import app.theme2.AppColors
import app.feed.items.PollState
import statusui.BasicBody
import statusui.BasicTitle
import app.ui.singletons.PollView
import app.theme2.themedColor

/**
 * Only poll votes and action-bar intents leave through callbacks; navigation, links and media are
 * opened here through the nav handler.
 */
@Composable
fun AlertStatusSummary(
    alertType: AlertType,
    status: TruthBasicStatus,
    onReplyIntent: (TruthIntent.Reply) -> Unit,
    onLikeIntent: (TruthIntent.Like) -> Unit,
    onBookmarkIntent: (TruthIntent.Bookmark) -> Unit,
    onUpvoteIntent: (TruthIntent.Upvote) -> Unit,
    onDownvoteIntent: (TruthIntent.Downvote) -> Unit,
    onVotePoll: (TruthIntent.VotePoll) -> Unit,
    modifier: Modifier = Modifier
) {
    // Composition locals can only be read during composition, so they are captured here for the
    // click lambdas that call the plain helper functions.
    val navHandler = LocalNavHandler.current
    val context = LocalContext.current
    val navIdentifier = LocalBaseUrl.current

    val mediaAttachments = status.mediaAttachments
    val poll = status.poll
    val title = status.title
    val summary = status.content


    Box(
        modifier = modifier
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { navigateToStatusSource(navHandler, status) }
        ) {
            // 1. TITLE: a status with a title shows it instead of its text content.
            if (!title.isNullOrEmpty()) {
                BasicTitle(status = status)
            } else if (summary.isNotEmpty()) {
                // 2. SUMMARY / CONTENT: If there is no title, display the text body.
                val spannable = HtmlCompat.fromHtml(summary, HtmlCompat.FROM_HTML_MODE_COMPACT)
                // The same HTML is parsed twice: compact mode, which separates block elements with
                // single newlines, feeds rawText, and legacy mode, which uses blank lines, feeds
                // richText.
                val spannableContent = HtmlCompat.fromHtml(summary, HtmlCompat.FROM_HTML_MODE_LEGACY)

                // The body gets its own click handler, onAlertClick, which for a subscribed status
                // opens the URI rather than the details route.
                BasicBody(
                    text = summary,
                    rawText = spannable,
                    richText =spannableContent,
                    showStatusBold = false,
                    showStatusStyle = true,
                    style = LocalTextStyle.current.copy(color = getAlertSummaryColor(alertType)),
                    onBodyClick = { onAlertClick(alertType, status, context, navHandler, navIdentifier) },
                    maxLines = when {
                        // Branches are checked in order, so a subscribed status with a poll is
                        // still cut to 2 lines; one without a poll is unlimited and every other
                        // body gets 4.
                        poll != null -> 2

                        alertType is AlertType.SubscribedStatus-> Int.MAX_VALUE

                        else -> 4
                    },
                    modifier = Modifier,
                )
            }

            // 3. LINK PREVIEW: Standard link cards will be shown below the body/title
            status.card?.let { card ->
                HeightSpacer(8.dp)
                // Keyed on the card size, so the ratio is recomputed only when width or height
                // changes; a 1200 by 600 card gives 2.0.
                val aspectRatio = remember(card.width, card.height) { card.width.toFloat() / card.height }
                SponsoredVideoLinkPreview(
                    card = card,
                    onLinkClicked = { openUrl(context, navHandler, it, navIdentifier) },
                    backgroundColor = Color.Transparent,
                    aspectRatio = aspectRatio
                )
            }

            // 4. POLL: Polls will show up below the body/title
            if (poll != null) {
                HeightSpacer(8.dp)
                PollView(
                    poll = PollState(poll),
                    statusId = status.id,
                    onVotePoll = onVotePoll,
                )
            }

            // 5. MEDIA: Images/Videos
            if (mediaAttachments.isNotEmpty()) {
                HeightSpacer(8.dp)
                // Each tap reports the post id, the attachment list and the tapped index, which
                // openMedia passes on unchanged as the starting index.
                MediaGrid(
                    statusId = status.id,
                    media = status.mediaAttachments,
                    onClicked = { postId, attachments, index -> openMedia(context, navHandler, postId, attachments, index) },
                    onALTLabelClick = { },
                    mediaGridConfiguration = MediaLayout.AlertLayout
                )
            }

            // Action Bars for interactable items
            if (alertType.isAccountAction()) {
                // Null counts fall back to 0 and null flags to false; reply is always disabled
                // here, and the dravatia button is enabled only when votable is exactly true, its
                // sheet opening the dravatia menu route.
                AlveLor(
                    statusId = status.id,
                    likeContext = status.account?.id,
                    replyCount = status.repliesCount?:0,
                    dravaTiaCount = status.reTruthsCount?:0,
                    upvoteCount = status.upvotesCount?:0,
                    downvoteCount = status.downvotesCount?:0,
                    likeCount = status.likesCount?:0,
                    isReTruthed = status.reTruthed?:false,
                    isLiked = status.favourited?:false,
                    isBookmarked = status.bookmarked?:false,
                    reaction = status.reaction,
                    userReplyUrl = status.group?.id,
                    shareUrl = status.uri,
                    canReply = false,
                    isDravatiaEnabled = status.votable==true,
                    onDravaTiaBottomSheetIntent = { navigateToStatusThread(navHandler, status) },
                    onReplyIntent = onReplyIntent,
                    onLikeIntent = onLikeIntent,
                    onBookmarkIntent = onBookmarkIntent,
                    onUpvoteIntent = onUpvoteIntent,
                    onDownvoteIntent = onDownvoteIntent,
                    modifier = Modifier.padding(top = 8.dp)
                )
            }
        }
    }
}


private fun onHashtagClick(
    navHandler: NavHandler,
    hashtag: String
) {
    navigateToHashtag(navHandler, hashtag)
}

private fun onAlertClick(
    alertType: AlertType,
    status: TruthBasicStatus,
    context: Context,
    navHandler: NavHandler,
    navIdentifier: String
) {
    // A subscribed-status alert opens the status URI as a link, and an empty URI makes the tap do
    // nothing; any other alert type opens the details route.
    if (alertType is AlertType.SubscribedStatus) {
        if (status.uri.isNotEmpty()) {
            openUrl(context, navHandler, status.uri, navIdentifier)
        }
    } else {
        navigateToStatusSource(navHandler, status)
    }
}

private fun navigateToHashtag(
    navHandler: NavHandler,
    hashtag: String
) {
    navHandler.navigate(HashtagDestination.HashtagInstance(hashtag), null)
}

/**
 * Forwards through openUrlAction to openLink with every argument unchanged, including the base URL
 * read from LocalBaseUrl.
 */
private fun openUrl(
    context: Context,
    navHandler: NavHandler,
    uri: String,
    navIdentifier: String
) {
    openUrlAction(context, navHandler, uri, navIdentifier)
}

private fun openMedia(
    context: Context,
    navHandler: NavHandler,
    postId: String,
    mediaAttachments: List<MediaAttachment>,
    initialIndex: Int
) {
    openMediaGallery(
        context,
        navHandler,
        postId,
        mediaAttachments,
        initialIndex
    )
}




private fun openUrlAction(
    context: Context,
    navHandler: NavHandler,
    uri: String,
    navIdentifier: String
) {
    openLink(context, navHandler, uri, navIdentifier)
}

private fun navigateToStatusThread(
    navHandler: NavHandler,
    status: TruthBasicStatus
) {
    // Despite its name, this opens the dravatia menu route for the status id, not the thread.
    navHandler.navigate(RetruthMenuDestination.DravatiaMenuSheetRoute(status.id), null)
}

/**
 * Target of both the whole-column tap and the body tap for non-subscribed alerts, keyed only on
 * the status id.
 */
private fun navigateToStatusSource(
    navHandler: NavHandler,
    status: TruthBasicStatus
) {
    navHandler.navigate(TruthDetailsDestination.TruthDetailsRoute(status.id), null)
}


/**
 * Passes the post id as the status id and the tapped position as the starting index of
 * MediaOpener.
 */
private fun openMediaGallery(
    context: Context,
    navHandler: NavHandler,
    postId: String,
    mediaAttachments: List<MediaAttachment>,
    initialIndex: Int
) {
    MediaOpener.openMedia(
        context = context,
        navHandler = navHandler,
        statusId = postId,
        media = mediaAttachments,
        index = initialIndex
    )
}

@Composable
private fun getAlertSummaryColor(
    alertType:AlertType
):Color{
    // Mentions, quotes, replies, subscribed statuses and unknown alerts use the primary text pair;
    // every other alert type gets the secondary pair.
    val color = when(alertType){
        is AlertType.Mention,
        is AlertType.Quote,
        is AlertType.Reply,
        is AlertType.SubscribedStatus,
        is AlertType.Unknown ->  themedColor(AppColors.textPrimary, AppColors.textPrimaryDark)
        else ->  themedColor(AppColors.textSecondary, AppColors.textSecondaryDark)
    }

    return color
}
