package app.timeline.components

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.R
import app.chat.model.BlurredOverlay
import app.feed.items.TruthStatusState
import app.ui.singletons.PollView
import app.ui.account.AvatarSizes
import app.ui.account.Dimension
import com.torletor.app.data.api.service.ads.NativeVideoAdData
import com.torletor.app.features.video.fullscreen.FullscreenVideoActivity
import com.torletor.core.data.models.predictions.PredictionStatus
import locals.LocalAppBuildInfo
import predictioncard.PredictionStatusCard

// Names the quoted truth's card (QuoteTruth) calls that stand nowhere in the first commit, written
// from its calls over the truth card's pieces.

/** The origin a link of the card is opened from: the app's own server, whose links the app routes. */
internal object LocalLinkSource {
    val current: String
        @Composable
        @ReadOnlyComposable
        get() = LocalAppBuildInfo.current.DEFAULT_api_base_url
}

/** A screen's own handling of a tap on a picture (given the truth and the picture's id); true when handled. */
val LocalMediaClickInterceptor = compositionLocalOf<((TruthStatusState, String?) -> Boolean)?> { null }

/** The quoted truth's header: its author's avatar, names and time, opening the author's profile. */
@Composable
internal fun TruthHeader(
    status: TruthStatusState,
    expanded: Boolean,
    modifier: Modifier = Modifier,
    avatarSize: Dimension = AvatarSizes.Default,
    // Either card's follow callback; the quoted truth's header shows no follow button.
    onFollowIntent: (Nothing) -> Unit = {},
) {
    SimpleHeader(status, isGroup = false, modifier = modifier, avatarSize = avatarSize, onFollowIntent = {})
}

/** The truth's title over its text, when it has one. */
@Composable
internal fun TextBodyHeader(status: TruthStatusState, showBody: Boolean) {
    val title = status.status.title
    if (!title.isNullOrBlank()) {
        Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.body1)
    }
}

/** The truth's poll (nothing when it has none); a vote runs [onVotePoll] with each chosen option. */
@Composable
internal fun statusPollView(status: TruthStatusState, onVotePoll: (Int) -> Unit) {
    PollView(status) { vote -> vote.choices.forEach(onVotePoll) }
}

/** The cover over hidden or sensitive content; a tap runs [onClick]. */
@Composable
internal fun TruthOverlay(overlay: BlurredOverlay, onClick: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxSize().background(MaterialTheme.colors.surface).clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(stringResource(R.string.sensitive_content_title), fontWeight = FontWeight.SemiBold)
            Text(stringResource(R.string.show_content), style = MaterialTheme.typography.caption)
        }
    }
}

/** The link to the truth's thread, for a truth with no text. */
@Composable
internal fun ViewTruthDetailsLink() {
    Text(stringResource(R.string.status_overflow_view_details), color = MaterialTheme.colors.primary)
}

/** The mark of a truth quoted inside the quoted truth (it is not drawn a second time). */
@Composable
internal fun NestedQuoteLink(modifier: Modifier = Modifier) {
    Text(stringResource(R.string.quote_nested_link), modifier = modifier.padding(vertical = 4.dp), color = MaterialTheme.colors.primary)
}

/** A market quoted in a truth: the prediction card; a tap runs [onCardClick]. */
@Composable
internal fun PredictionCard(
    predictionStatus: PredictionStatus,
    showActions: Boolean,
    onFirstOutcomeClick: (Any?, Any?) -> Unit,
    onSecondOutcomeClick: (Any?, Any?) -> Unit,
    onCardClick: (PredictionStatus) -> Unit,
    modifier: Modifier = Modifier,
) {
    PredictionStatusCard(predictionStatus, true, showActions, modifier.clickable { onCardClick(predictionStatus) })
}

/** The fullscreen player for video [mediaId] (a sponsored one carries its ad data). */
internal fun FullscreenVideoActivity.Companion.start(context: Context, mediaId: String, isAd: Boolean, adData: NativeVideoAdData?) =
    startActivity(context, mediaId, isAd, adData)
