package app.timeline.components

import android.text.Spanned
import android.text.SpannedString
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import app.chat.model.AdContext
import app.chat.model.MediaItem
import app.common.media.MediaGrid
import app.feed.items.TruthStatusState
import app.links.openLink
import app.navigation.routes.AltDescriptionSheetRoute
import app.ui.singletons.PollView
import app.ui.basic.LinkableHtmlText
import com.torletor.app.R
import com.torletor.core.data.models.MediaAttachment
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.TruthOverlayState
import locals.LocalAppBuildInfo
import locals.LocalNavHandler

// The pieces of a thread's own truth (the first commit's TruthDetail), written from their caller
// over the feed's truth card pieces: the retruther's line (the feed's card draws it too), the
// content and the quoted truth; the author's header is the first commit's SimpleHeader.

/** The retruther's line over a retruth (nothing for a truth that is no retruth). */
@Composable
fun TruthReblogHeader(status: TruthStatusState, modifier: Modifier = Modifier, compact: Boolean = false) {
    if (status.reblog == null) return
    Text(
        stringResource(R.string.feed_retruthed_by, status.status.account.getDisplayName()),
        style = if (compact) MaterialTheme.typography.labelSmall else MaterialTheme.typography.labelMedium,
        modifier = modifier.padding(horizontal = 16.dp, vertical = 4.dp),
    )
}

/**
 * The truth's text (links open through the app), its video or pictures (a picture runs
 * [onImageClicked]; its ALT mark opens the alt text sheet) and its poll (a vote runs [onVotePoll]
 * with the choices). Hidden content shows the hidden-content note.
 */
@Composable
fun TruthStatusContent(
    status: TruthStatusState,
    onImageClicked: (MediaAttachment, Int, TruthStatusState) -> Unit,
    isSensitive: Boolean = false,
    isExpanded: Boolean = false,
    adContext: AdContext? = null,
    isDetail: Boolean = false,
    onAction: (Pair<*, *>) -> Unit = {},
    onVideoAdImpression: (MediaItem, AdContext) -> Unit = { _, _ -> },
    onVotePoll: (List<Int>) -> Unit = {},
    onShowAdExpiredBannerError: () -> Unit = {},
) {
    val navHandler = LocalNavHandler.current
    val context = LocalContext.current
    val baseUrl = LocalAppBuildInfo.current.DEFAULT_api_base_url
    val truth = status.status
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (status.overlayState.state == TruthOverlayState.None) {
            val spanned = remember(truth.content) { HtmlCompat.fromHtml(truth.content, HtmlCompat.FROM_HTML_MODE_LEGACY).trimEnd() as? Spanned ?: SpannedString("") }
            LinkableHtmlText(
                spanned,
                linkClick = { url -> if (url.startsWith(baseUrl)) openLink(context, navHandler, url, baseUrl) else handleUrlClick(url, baseUrl, navHandler, context) },
                clickFallback = {},
                maxLines = Int.MAX_VALUE,
            )
            val video = status.mediaItem
            if (video != null) {
                app.video.player.renderVideoCard(status, video)
            } else {
                MediaGrid(
                    truth.id,
                    truth.mediaAttachments,
                    onClicked = { _, media, index -> media.getOrNull(index)?.let { onImageClicked(it, index, status) } },
                    onALTLabelClick = { attachment ->
                        navHandler.navigate(AltDescriptionSheetRoute.AltDescriptionSheetInstance(attachment.description.orEmpty()))
                    },
                )
            }
        } else {
            Text(stringResource(R.string.feed_truth_hidden), style = MaterialTheme.typography.bodySmall)
        }
        status.pollState?.let { poll -> PollView(truth.id, poll, disableNavigation = true) { vote -> onVotePoll(vote.choices) } }
    }
}

/** The quoted truth under a thread's truth, in the first commit's quote card (QuoteTruth); a tap opens its thread. */
@Composable
fun TruthQuotedStatus(
    quote: TruthStatusState,
    showBanner: Boolean,
    isExpanded: Boolean,
    adContext: AdContext?,
    onImageClicked: (MediaAttachment, Int, TruthStatusState) -> Unit,
    modifier: Modifier = Modifier,
    isSensitive: Boolean = false,
    isDetail: Boolean = false,
    onAction: (Pair<*, *>) -> Unit = {},
    onVideoAdImpression: (MediaItem, AdContext) -> Unit = { _, _ -> },
    onShowAdExpiredBannerError: () -> Unit = {},
    onVotePoll: (List<Int>) -> Unit = {},
    onFollowIntent: (TorleTorUser) -> Unit = {},
) {
    renderQuote(quote, modifier) { choice -> onVotePoll(listOf(choice)) }
}
