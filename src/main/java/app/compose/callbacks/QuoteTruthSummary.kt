/*
 * Renders a quoted status as a card that navigates to its detail route when tapped, stacking a
 * header, optional body text, one media block, a link preview and a footer in a Box. The media
 * block is chosen in a fixed order: a sponsored video for ads, then an inline video player, then a
 * media grid. When the status has an overlay, a blurred layer is drawn over the same Box, and two
 * remembered flags decide whether it exists and whether it is currently revealed. A LaunchedEffect
 * keyed on the metrics flag opens the card URL and clears the flag. Image clicks, dialogs, ad
 * expiry and follow intents are passed to the caller's callbacks.
 */
package app.compose.callbacks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.singletons.TruthStatusTextBody as TruthTextBody
import buttons.ButtonStyle
import buttons.SmallButton as TruthButton
import app.common.linkpreview.linkPreview as LinkPreview
import com.torletor.app.features.video.fullscreen.FullscreenVideoActivity
import com.torletor.core.data.models.TruthOverlayState
import com.torletor.core.ui.video.VideoLocation
import ui.card.AppCard as TruthCard
import app.ui.icons.HideIcon as hideIcon
import links.ExternalLinks
import locals.LocalNavHandler
import app.timeline.components.LocalLinkSource
import app.common.media.MediaGrid
import app.navigation.routes.AltDescriptionSheetRoute
import app.navigation.routes.TruthDetailsDestination
import locals.LocalVideoManager as LocalVideoPlayerManager
import app.preferences.PreferencesManager
import res.R
import app.feed.items.TruthStatusState
import com.torletor.core.ui.timeline.intent.TruthIntent.Follow as FollowIntent
import app.timeline.components.TruthHeader

/**
 * onImageClicked gets the media list, the tapped index and the status id, in that order, and
 * onShowDialog gets a pair of string resource ids for a dialog title and message.
 */
@Composable
fun QuoteTruthSummary(
    status: TruthStatusState,
    showHeader: Boolean,
    showBody: Boolean,
    onImageClicked: (List<*>, Int, String) -> Unit,
    preferencesManager: PreferencesManager,
    onShowDialog: (Pair<Int, Int>) -> Unit,
    onShowAdExpiredBannerError: () -> Unit,
    onFollowIntent: (FollowIntent) -> Unit,
    modifier: Modifier = Modifier,
) {
    val navHandler = LocalNavHandler.current
    val context = LocalContext.current
    val sensitiveLabel = LocalLinkSource.current
    // Whether the status is shown behind an overlay at all
    var expandedState by remember { mutableStateOf(status.overlay.state != TruthOverlayState.None) }
    // Whether the content under the overlay has been revealed
    var overlayState by remember { mutableStateOf(false) }
    // Opens the ad card link once when the metrics ask for it, then clears the flag
    LaunchedEffect(status.status.metrics?.open) {
        // The effect restarts whenever the key changes, so the value is checked again and only
        // true acts. Setting it back to false means a later run of the effect with the same object
        // finds nothing to open.
        if (status.status.metrics?.open == true) {
            // If the card or its URL is null, nothing opens, but the flag below is still cleared.
            status.status.card?.url?.let { url ->
                ExternalLinks.openUrl(context, url)
            }
            status.status.metrics?.open = false
        }
    }
    TruthCard(
        modifier.wrapContentHeight(),
        PaddingValues(16.dp),
        { navHandler.navigate(TruthDetailsDestination.TruthDetailsRoute(status.status.id), null) },
    ) {
        Column(modifier = Modifier.wrapContentHeight()) {
            Row(modifier = Modifier.wrapContentHeight().fillMaxWidth()) {
                TruthHeader(status, showHeader, onFollowIntent = onFollowIntent)
            }
            Box(modifier = Modifier.fillMaxWidth()) {
                // While an overlay exists, this column is at least 230dp tall, so the overlay that
                // fills the Box has room even over short content.
                Column(
                    modifier = Modifier
                        .defaultMinSize(minHeight = if (expandedState) 230.dp else 0.dp)
                        .padding(vertical = 8.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Both flags are remembered with status as the key, so they are computed again
                    // only when a different status value is passed in.
                    val hasBody = remember(status) { status.text.isNotEmpty() }
                    val hasMedia = remember(status) { status.media != null }
                    val truth = status.status
                    // Body text is shown only when there is no media. A status with both text and
                    // media shows just the media block here.
                    if (hasBody && !hasMedia) {
                        // A text-only status behind an overlay keeps enough height for the overlay
                        val needsOverlayHeight = status.overlay.state != TruthOverlayState.None &&
                            truth.mediaAttachments.isEmpty() && status.poll == null && truth.quote == null
                        Row {
                            TruthTextBody(
                                status,
                                showBody,
                                true,
                                { navHandler.navigate(TruthDetailsDestination.TruthDetailsRoute(status.status.id), null) },
                                Modifier.defaultMinSize(minHeight = if (needsOverlayHeight) 230.dp else 0.dp),
                            )
                        }
                    }
                    val video = status.video
                    val card = truth.card
                    val attachments = truth.mediaAttachments
                    // The ad branch is tested first because an ad with a video would also match
                    // the plain video branch. Both video branches need exactly one attachment, so
                    // a video with two attachments falls through to the media grid.
                    if (truth.isAd && status.hasVideo && card != null && video != null && attachments.size == 1) {
                        SponsoredVideoCard(
                            card,
                            status,
                            video,
                            null,
                            onVideoEvent = { _, _ -> },
                            onAdExpired = onShowAdExpiredBannerError,
                        )
                    } else if (status.hasVideo && video != null && attachments.size == 1) {
                        val configuration = LocalConfiguration.current
                        val videoPlayerManager = LocalVideoPlayerManager.current
                        // The width is the screen width minus 96dp, for example 411dp becomes
                        // 315dp. Because remember has no key, it is computed once while this
                        // branch stays in composition.
                        val videoWidth = remember { (configuration.screenWidthDp - 96).dp }
                        // The click first reports the video id to the player manager, then opens
                        // the fullscreen activity for the same id.
                        VideoPlayer(
                            status,
                            video,
                            null,
                            Modifier.clip(MaterialTheme.shapes.medium),
                            width = videoWidth,
                            onClick = {
                                videoPlayerManager.touchVideo(video.id)
                                FullscreenVideoActivity.startActivity(context, video.id, true)
                            },
                            location = VideoLocation.FEED,
                        )
                    } else {
                        // The grid's callback gives status id, media and index; it is reordered to
                        // match onImageClicked. A missing alt description is passed to the sheet
                        // as an empty string.
                        MediaGrid(
                            truth.id,
                            truth.mediaAttachments,
                            { statusId, media, index -> onImageClicked(media, index, statusId) },
                            { navHandler.navigate(AltDescriptionSheetRoute.AltDescriptionSheetInstance(it.description.orEmpty()), null) },
                        )
                    }
                    // For a status with video, the card is never shown as a link preview; only the
                    // sponsored branch above uses it.
                    if (!status.hasVideo) {
                        val linkCard = truth.card
                        if (linkCard != null) {
                            LinkPreview(
                                linkCard,
                                onClick = { ExternalLinks.openLink(context, navHandler, it, sensitiveLabel) },
                                showImage = status.cardPreviewVisible.value,
                            )
                        }
                    }
                    // The footer's action callback does nothing in this card.
                    TruthStatusFooter(status, Modifier, onAction = { })
                }
                // The overlay parts come after the Column in the same Box, so they are drawn on
                // top of the content.
                if (expandedState) {
                    // Once revealed, the overlay is replaced by a Hide button at the top end;
                    // tapping it sets overlayState back to false and the blurred overlay returns.
                    if (overlayState) {
                        TruthButton(
                            stringResource(R.string.hide),
                            ButtonStyle.Translucent,
                            Modifier.padding(16.dp).align(Alignment.TopEnd),
                            icon = hideIcon,
                            onClick = { overlayState = !overlayState },
                        )
                    } else {
                        BlurredOverlay(
                            Modifier.matchParentSize(),
                            status.overlay,
                            {
                                // Sensitive content asks for confirmation unless the preference allows it
                                if (!preferencesManager[PreferenceKeys.sensitiveKey] && status.overlay.state == TruthOverlayState.Sensitive) {
                                    // This path leaves overlayState unchanged, so the content
                                    // stays covered until something else changes it. For example,
                                    // a Sensitive overlay with the preference off shows the
                                    // dialog, while the preference on, or any other overlay state,
                                    // reveals the content directly.
                                    onShowDialog(R.string.sensitive_content_title to R.string.sensitive_content_message)
                                } else {
                                    overlayState = !overlayState
                                }
                            },
                            true,
                        )
                    }
                }
            }
        }
    }
}
