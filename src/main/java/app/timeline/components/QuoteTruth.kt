/*
 * Renders a quoted status inside a feed card with Compose. The public renderQuoteTruthContent
 * reads navigation, context and the current user from composition locals. It sends prediction
 * statuses to a prediction card and otherwise animates between a tombstone and the full card
 * through renderAnimatedQuoteTruth, which calls renderTruthCard for the header, text, media or
 * video, link preview, poll and overlay. Three boolean states drive what is shown: dismissal of
 * the tombstone, whether an overlay applies, and whether the user has revealed the covered
 * content. Every path casts the status to AdResultItem, so any other TruthStatusState type throws
 * a ClassCastException.
 */
package app.timeline.components

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.R
import app.chat.model.AdContext
import app.chat.model.MediaItem
import app.common.linkpreview.linkPreview
import app.ui.singletons.TruthStatusTextBody as TruthTextBody
import app.common.linkpreview.sponsoredVideoLinkPreview
import utils.launchApp
import app.links.openLink as openUrl
import app.common.media.mediaGrid
import app.ui.locals.LocalCurrentUser
import locals.LocalNavHandler
import app.feed.items.AdResultItem
import app.feed.items.TruthStatusState
import app.navhost.NavHandler
import app.navigation.routes.AltDescriptionSheetRoute
import app.navigation.routes.PredictionsGraph
import app.navigation.routes.TruthDetailsDestination
import app.navigation.routes.UserProfileScreen
import app.ui.account.Size32Dp
import app.ui.icons.HideIcon
import app.ui.singletons.TruthTombstone
import locals.LocalVideoManager as LocalVideoPlayerManager
import app.video.player.VideoPlayerManager
import app.video.player.renderVideoCard
import buttons.SmallButton
import buttons.TranslucentButtonStyle
import com.torletor.app.data.api.service.ads.NativeVideoAdData
import com.torletor.app.features.video.fullscreen.FullscreenVideoActivity
import com.torletor.core.data.models.Card
import com.torletor.core.data.models.MediaAttachment
import com.torletor.core.data.models.TombstoneReason
import com.torletor.core.data.models.TruthOverlayState
import com.torletor.core.ui.video.VideoLocation
import ui.card.AppCard as TruthCard
import predictions.predictionStatusOf

/**
 * Takes the impression id from the status's ad metrics and passes it to onImpression with the ad
 * context; nothing is reported when the metrics, the impression id or the ad context is missing.
 * The video card uses this as its onImpression callback.
 */
private fun reportVideoAdImpression(status: TruthStatusState, adContext: AdContext?, onImpression: (AdContext, String) -> Unit) {
    val metrics = (status as AdResultItem).truthStatus.adMetrics
    val id = metrics?.impression
    if (id != null && adContext != null) {
        onImpression(adContext, id)
    }
}

/**
 * Routes a tap in the media grid. The interceptor receives the tapped attachment's id, which is
 * null when index falls outside media. Only when there is no interceptor, or it returns false,
 * does onMediaClicked run with the original arguments.
 */
private fun resolveMediaClick(
    mediaClickInterceptor: ((TruthStatusState, String?) -> Boolean)?,
    status: TruthStatusState,
    onMediaClicked: (String, List<MediaAttachment>, Int) -> Unit,
    statusId: String,
    media: List<MediaAttachment>,
    index: Int,
) {
    val attachment = media.getOrNull(index)
    val s1 = attachment?.id
    // An interceptor that handles the click suppresses the default media action.
    if (mediaClickInterceptor != null && mediaClickInterceptor(status, s1)) return
    onMediaClicked(statusId, media, index)
}

/**
 * Marks the video as fullscreen in the player manager before starting the fullscreen activity with
 * the same item id. Ad data with the card title and provider name is attached only when both the
 * metrics and an ad context exist; otherwise null is passed.
 */
private fun openFullscreenVideo(videoManager: VideoPlayerManager, item: MediaItem, status: TruthStatusState, context: Context, adContext: AdContext?) {
    videoManager.enterFullscreen(item.id)
    val metrics = (status as AdResultItem).truthStatus.adMetrics
    val card = status.truthStatus.card
    FullscreenVideoActivity.start(
        context, item.id, true,
        if (metrics != null && adContext != null) {
            NativeVideoAdData(adContext, metrics, card?.title, card?.providerName)
        } else {
            null
        }
    )
}

/**
 * While the content is still covered and the overlay is Sensitive, a tap asks the caller to show
 * an explanation using the title and message string resources instead of revealing. In every other
 * case the reveal state flips, so a false state becomes true and the overlay goes away.
 */
private fun handleRevealClick(visible: Boolean, status: TruthStatusState, onSensitiveContentClick: (Pair<Int, Int>) -> Unit, state: MutableState<Boolean>) {
    if (!visible && (status as AdResultItem).overlay().state == TruthOverlayState.Sensitive) {
        onSensitiveContentClick(Pair(R.string.sensitive_content_title, R.string.sensitive_content_message))
    } else {
        writeBooleanState(state, !readBooleanState(state))
    }
}

/**
 * Opens the details screen for the quoted status's own id, with no extra navigation options;
 * openStatusProfile below does the same for the author's account id.
 */
private fun openStatusDetail(a: NavHandler, status: TruthStatusState) {
    a.navigate(TruthDetailsDestination.TruthDetailsRoute((status as AdResultItem).truthStatus.id), null)
}

private fun openStatusProfile(a: NavHandler, status: TruthStatusState) {
    a.navigate(UserProfileScreen.UserProfileRoute((status as AdResultItem).truthStatus.account.id), null)
}

private fun setStateTrue(state: MutableState<Boolean>) {
    writeBooleanState(state, true)
}

private fun toggleRevealedState(state: MutableState<Boolean>) {
    writeBooleanState(state, !readBooleanState(state))
}

/**
 * Every read and write of this file's boolean states goes through these two accessors. Reading
 * value during composition subscribes the caller, so a later write recomposes whatever read it.
 */
private fun readBooleanState(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun writeBooleanState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Entry point for a quoted status. The status must be an AdResultItem. Feed-level actions such as
 * media taps, poll votes, follow intents and ad impressions are passed up through the callbacks
 * rather than handled here.
 */
@Composable
fun renderQuoteTruthContent(
    status: TruthStatusState,
    expanded: Boolean,
    reveal: Boolean,
    ad: AdContext?,
    onMediaClicked: (String, List<MediaAttachment>, Int) -> Unit,
    modifier: Modifier = Modifier,
    dimension: Dp? = null,
    visible: Boolean = false,
    showBody: Boolean,
    onSensitiveContentClick: (Pair<Int, Int>) -> Unit = {},
    onVideoAdImpression: (AdContext, String) -> Unit,
    onShowAdExpiredBannerError: () -> Unit,
    onVotePoll: (Int) -> Unit,
    onFollowIntent: (Int) -> Unit,
) {
    // Counts how often this composable has been applied.
    val recompositionCount = remember { mutableIntStateOf(0) }
    SideEffect { recompositionCount.intValue = recompositionCount.intValue + 1 }
    val navHandler = LocalNavHandler.current
    val context = LocalContext.current
    val user = LocalCurrentUser.current
    // A missing user or feature set leaves predictions enabled; only an explicit false hides them.
    val predictionsEnabled = user?.features?.predictions ?: true
    val item = status as AdResultItem
    val truthStatus = item.truthStatus
    // A status with a prediction never reaches the normal card. When predictions are disabled, or
    // predictionStatusOf returns null, this composable draws nothing at all.
    if (truthStatus.prediction != null) {
        if (!predictionsEnabled) {
            return
        }
        val predictionStatus = predictionStatusOf(status)
        if (predictionStatus != null) {
            // Both outcome taps launch the same external app by its package name instead of voting
            // here. A tap elsewhere on the card opens the prediction event details for the
            // prediction status's id.
            PredictionCard(
                predictionStatus,
                false,
                onFirstOutcomeClick = { _, _ -> launchApp(context, "com.og.app.android") },
                onSecondOutcomeClick = { _, _ -> launchApp(context, "com.og.app.android") },
                onCardClick = { _ ->
                    navHandler.navigate(PredictionsGraph.PredictionEventDetails.PredictionEventDetailsWithId(predictionStatus.id), null)
                },
                modifier = modifier,
            )
        }
        return
    }
    // Remembered per status id, so dismissing one status's tombstone does not carry over when this
    // slot shows another. It starts false, which means the tombstone is shown whenever one
    // applies.
    val hiddenState = remember(truthStatus.id) { mutableStateOf(false) }
    val tombstoneReason = truthStatus.tombstone?.reason
    // A null tombstone or an UNKNOWN reason goes straight to the content. For example, a status
    // whose reason is known shows the tombstone until its dismiss callback sets hiddenState to
    // true. showTombstone then becomes false and AnimatedContent animates over to the card.
    val showTombstone = !readBooleanState(hiddenState) &&
        tombstoneReason != null && tombstoneReason != TombstoneReason.UNKNOWN
    // targetState selects the branch inside the animation, so the outgoing and incoming content
    // are both composed while the transition runs.
    AnimatedContent(targetState = showTombstone) { targetState ->
        renderAnimatedQuoteTruth(
            status, hiddenState, navHandler, modifier, expanded, onFollowIntent, ad, onVideoAdImpression,
            onShowAdExpiredBannerError, context, onMediaClicked, onVotePoll, showBody, reveal, dimension,
            visible, onSensitiveContentClick, targetState
        )
    }
}

/**
 * Draws the status's overlay and wires its tap to handleRevealClick with the revealed state that
 * the tap should flip.
 */
@Composable
private fun renderQuoteTruthFooter(
    status: TruthStatusState,
    visible: Boolean,
    onSensitiveContentClick: (Pair<Int, Int>) -> Unit,
    state: MutableState<Boolean>,
) {
    val overlay = (status as AdResultItem).overlay()
    TruthOverlay(overlay = overlay, onClick = { handleRevealClick(visible, status, onSensitiveContentClick, state) })
}

/**
 * Draws one AnimatedContent frame: the tombstone when targetState is true, the card when it is
 * false. state is the caller's tombstone dismissal flag.
 */
@Composable
private fun renderAnimatedQuoteTruth(
    status: TruthStatusState,
    state: MutableState<Boolean>,
    navHandler: NavHandler,
    modifier: Modifier,
    expanded: Boolean,
    onFollowIntent: (Int) -> Unit,
    adContext: AdContext?,
    onVideoAdImpression: (AdContext, String) -> Unit,
    onShowAdExpiredBannerError: () -> Unit,
    context: Context,
    onMediaClicked: (String, List<MediaAttachment>, Int) -> Unit,
    onVotePoll: (Int) -> Unit,
    showBody: Boolean,
    reveal: Boolean,
    dimension: Dp?,
    visible: Boolean,
    onSensitiveContentClick: (Pair<Int, Int>) -> Unit,
    targetState: Boolean,
) {
    if (targetState) {
        val tombstone = (status as AdResultItem).truthStatus.tombstone
        val reason = tombstone?.reason
        // The tombstone callbacks, in order: dismiss, which sets the caller's flag and so switches
        // targetState to false; open the author's profile; open the status details.
        TruthTombstone(
            reason,
            { setStateTrue(state) },
            { openStatusProfile(navHandler, status) },
            { openStatusDetail(navHandler, status) },
            modifier
        )
    } else {
        // Keyed by status, so this is read again whenever the status changes. The hide button
        // below also re-reads the overlay state on every composition. The reveal is keyed by the
        // status id, so it resets only when this slot shows a different status.
        val overlayVisible = remember(status) { mutableStateOf((status as AdResultItem).overlay().state != TruthOverlayState.None) }
        // Starts false, so any overlay covers the content until the user reveals it.
        val revealedState = remember(status.id) { mutableStateOf(false) }
        // This flag is separate from the tombstone's. It is remembered without a key and read
        // below; while it is false the card is drawn.
        val hiddenState = remember { mutableStateOf(false) }
        val item = status as AdResultItem
        // The video item may be null, and both video branches in renderTruthCard require it.
        val sourceRect = item.videoItem
        val card = item.truthStatus.card
        val linkSource = LocalLinkSource.current
        Box(modifier = modifier) {
            if (!readBooleanState(hiddenState)) {
                // The card's own click opens the status details, and several inner elements below
                // repeat that same action.
                TruthCard(onClick = { openStatusDetail(navHandler, status) }) {
                    renderTruthCard(
                        status, expanded, onFollowIntent, navHandler, card, sourceRect, adContext, onVideoAdImpression,
                        onShowAdExpiredBannerError, context, onMediaClicked, onVotePoll, showBody, reveal, dimension,
                        linkSource, overlayVisible, revealedState, visible, onSensitiveContentClick
                    )
                }
            }
        }
    }
}

/**
 * Lays out the card body in a fixed order: header, optional reply line, text or a details link,
 * media, link preview, poll and nested quote. The overlay or the hide button is stacked over that
 * column in the same Box.
 */
@Composable
private fun renderTruthCard(
    status: TruthStatusState,
    expanded: Boolean,
    onFollowIntent: (Int) -> Unit,
    navHandler: NavHandler,
    card: Card?,
    sourceRect: MediaItem?,
    adContext: AdContext?,
    onVideoAdImpression: (AdContext, String) -> Unit,
    onShowAdExpiredBannerError: () -> Unit,
    context: Context,
    onMediaClicked: (String, List<MediaAttachment>, Int) -> Unit,
    onVotePoll: (Int) -> Unit,
    showBody: Boolean,
    reveal: Boolean,
    dimension: Dp?,
    linkSource: String,
    overlayVisible: MutableState<Boolean>,
    revealedState: MutableState<Boolean>,
    visible: Boolean,
    onSensitiveContentClick: (Pair<Int, Int>) -> Unit,
) {
    val item = status as AdResultItem
    // The three flags are remembered per status object, so they are recomputed only when a
    // different status arrives. hasQuote means the item has a preview state, and it suppresses
    // both the text body and the fallback details link.
    val hasText = remember(status) { item.spannedContent.value.length > 0 }
    val hasBody = remember(status) { item.plainText().length > 0 }
    val hasQuote = remember(status) { item.previewState != null }
    Column(modifier = Modifier.padding(16.dp, 12.dp, 16.dp, 8.dp)) {
        TruthHeader(status, expanded, Modifier.padding(bottom = 12.dp), Size32Dp.Size32, onFollowIntent = onFollowIntent)
        // The replied-to line appears only for replies that are not predictions.
        if (item.truthStatus.prediction == null && item.truthStatus.inReplyToId != null) {
            TruthRepliedTo(status, Modifier.padding(vertical = 12.dp))
        }
        Box(modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp)) {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Column {
                    if (hasText) {
                        TextBodyHeader(status, showBody)
                    }
                    if (hasBody && !hasQuote) {
                        val truthStatus = item.truthStatus
                        // Text alone under an overlay keeps a minimum height so the overlay has room.
                        val fillsOverlay = item.overlay().state != TruthOverlayState.None &&
                            truthStatus.mediaAttachments.isEmpty() && truthStatus.poll == null && item.cardPreview == null
                        TruthTextBody(
                            status,
                            reveal,
                            true,
                            { openStatusDetail(navHandler, status) },
                            Modifier.defaultMinSize(minHeight = if (fillsOverlay) 230.dp else 0.dp)
                        )
                    }
                }
                // When there is neither a text body nor a preview state, a clickable row links to
                // the details instead.
                if (!hasBody && !hasQuote) {
                    Row(modifier = Modifier.fillMaxWidth().clickable { openStatusDetail(navHandler, status) }) {
                        ViewTruthDetailsLink()
                    }
                }
                // Branch order: a sponsored video with one attachment, a card and a video item
                // gets the sponsored preview. Any other single-attachment video with a video item
                // gets the player. Everything else, including multi-attachment statuses and
                // statuses without media, goes to the media grid, which then receives their
                // attachment list, possibly empty.
                if (item.truthStatus.sponsored && item.isVideo() && card != null && sourceRect != null && item.truthStatus.mediaAttachments.size == 1) {
                    sponsoredVideoLinkPreview(
                        card, status, sourceRect, adContext,
                        onVideoAdImpression = onVideoAdImpression,
                        onShowAdExpiredBannerError = onShowAdExpiredBannerError,
                    )
                } else if (item.isVideo() && sourceRect != null && item.truthStatus.mediaAttachments.size == 1) {
                    val configuration = LocalConfiguration.current
                    val videoManager = LocalVideoPlayerManager.current
                    // Without a given width the video spans the screen minus the card's margins.
                    val width = remember(dimension, configuration.screenWidthDp) { dimension ?: (configuration.screenWidthDp - 64).dp }
                    // For example, a 400dp wide screen with no dimension gives a 336dp video. The
                    // width is remembered against both inputs, so a change in screen width
                    // recomputes it.
                    val location = VideoLocation.FEED
                    renderVideoCard(
                        status, sourceRect, adContext,
                        Modifier.clip(MaterialTheme.shapes.medium),
                        width = width,
                        onFullscreenClick = { openFullscreenVideo(videoManager, sourceRect, status, context, adContext) },
                        onImpression = { reportVideoAdImpression(status, adContext, onVideoAdImpression) },
                        location = location,
                    )
                } else {
                    // The interceptor comes from a composition local and may be null, in which
                    // case every tap goes straight to onMediaClicked.
                    val mediaClickInterceptor = LocalMediaClickInterceptor.current
                    val truthStatus = item.truthStatus
                    mediaGrid(
                        truthStatus.id,
                        truthStatus.mediaAttachments,
                        { statusId: String, media: List<MediaAttachment>, index: Int ->
                            resolveMediaClick(mediaClickInterceptor, status, onMediaClicked, statusId, media, index)
                        },
                        { altText: String -> navHandler.navigate(AltDescriptionSheetRoute.AltDescriptionSheetInstance(altText), null) },
                    )
                }
                // Video statuses never show a link preview here. Other statuses show one when a
                // card exists, blurred when the item asks for blurring or the status carries a
                // card warning.
                if (!item.isVideo()) {
                    val card1 = item.truthStatus.card
                    if (card1 != null) {
                        linkPreview(
                            card1,
                            onClick = { url: String -> openUrl(context, navHandler, url, linkSource) },
                            blurred = item.blurCard.value || item.truthStatus.cardWarning != null,
                        )
                    }
                }
                // statusPollView is called for every status, including those without a poll.
                statusPollView(status, onVotePoll = onVotePoll)
                // A nested quote appears only as a link to this status's details and is not drawn
                // inline.
                if (item.truthStatus.quote != null) {
                    NestedQuoteLink(Modifier.clickable { openStatusDetail(navHandler, status) })
                }
            }
            // When an overlay applies and the content is not yet revealed, a transparent surface
            // holding the overlay covers the whole content Box. Once revealed, and while the
            // status still has an overlay, a hide button in the top-end corner flips the same
            // state back, so revealing and hiding toggle one flag.
            if (readBooleanState(overlayVisible)) {
                if (!readBooleanState(revealedState)) {
                    // matchParentSize sizes the surface to the Box after the content column is
                    // measured, so the cover matches the content without changing the layout.
                    Surface(modifier = Modifier.matchParentSize(), color = Color.Transparent) {
                        renderQuoteTruthFooter(status, visible, onSensitiveContentClick, revealedState)
                    }
                } else if (item.overlay().state != TruthOverlayState.None) {
                    val label = stringResource(R.string.hide_content)
                    SmallButton(
                        label,
                        TranslucentButtonStyle,
                        Modifier.padding(16.dp).align(Alignment.TopEnd),
                        icon = HideIcon,
                        onClick = { toggleRevealedState(revealedState) },
                    )
                }
            }
        }
    }
}
