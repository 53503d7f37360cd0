package app.compose.callbacks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.chat.model.AdContext
import app.chat.model.MediaItem
import app.common.linkpreview.sponsoredVideoLinkPreview
import app.feed.items.PollState
import app.feed.items.TruthStatusState
import app.preferences4.BooleanPreference
import app.timeline.components.TruthOverlay
import app.ui.singletons.PollView
import app.video.player.renderVideoCard
import com.torletor.app.data.preferences.TruthPrefKey
import com.torletor.core.data.models.Card
import com.torletor.core.data.models.TruthStatus
import com.torletor.core.ui.video.VideoLocation

// Names QuoteTruthSummary calls that stand nowhere in the first commit, written from its calls over
// the quoted truth's card pieces (app/timeline/components/QuoteTruthParts.kt).

/** The truth's text without its markup. */
internal val TruthStatusState.text: String
    get() = androidx.core.text.HtmlCompat.fromHtml(status.content, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()

internal val TruthStatusState.poll: PollState? get() = pollState

/** Whether the link card shows its picture unblurred: not for a sensitive truth. */
internal val TruthStatusState.cardPreviewVisible: State<Boolean> get() = derivedStateOf { !isSensitive.value }

internal val TruthStatus.isAd: Boolean get() = sponsored || metrics != null

/** The preference keys the summary reads. */
internal object PreferenceKeys {
    /** Sensitive content shows without asking (the settings' "Show sensitive media"). */
    val sensitiveKey: BooleanPreference get() = TruthPrefKey.LoadSensitiveMedia
}

/** Under the quoted truth: its poll; a vote goes to [onAction]. */
@Composable
internal fun TruthStatusFooter(status: TruthStatusState, modifier: Modifier, onAction: (Any?) -> Unit) {
    PollView(status, modifier, onVotePoll = onAction)
}

/** A sponsored truth's video with its link card. */
@Composable
internal fun SponsoredVideoCard(
    card: Card,
    status: TruthStatusState,
    video: MediaItem,
    adContext: AdContext?,
    onVideoEvent: (Any?, Any?) -> Unit,
    onAdExpired: () -> Unit,
) {
    sponsoredVideoLinkPreview(card, status, video, adContext, onVideoAdImpression = onVideoEvent, onShowAdExpiredBannerError = onAdExpired)
}

/** The truth's video, [width] wide; a tap on its fullscreen button runs [onClick]. */
@Composable
internal fun VideoPlayer(
    status: TruthStatusState,
    video: MediaItem,
    adContext: AdContext?,
    modifier: Modifier = Modifier,
    width: Dp,
    onClick: () -> Unit,
    location: VideoLocation = VideoLocation.FEED,
) {
    renderVideoCard(status, video, adContext, modifier, width = width, onFullscreenClick = onClick, location = location)
}

/** The cover over hidden or sensitive content; a tap runs [onClick]. */
@Composable
internal fun BlurredOverlay(modifier: Modifier, overlay: app.chat.model.BlurredOverlay, onClick: () -> Unit, showLabel: Boolean) {
    androidx.compose.foundation.layout.Box(modifier) { TruthOverlay(overlay, onClick) }
}
