package app.timeline.components

import app.feed.items.AdResultItem
import com.torletor.core.data.models.AdMetrics
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.TruthStatus
import com.torletor.core.data.models.groups.TruthGroup
import com.torletor.core.data.models.predictions.PredictionEvent

// The truth's fields under the names the truth card's headers read them by.

/** A truth pinned in its group shows the pinned mark over its group header. */
fun AdResultItem.isHighlighted(): Boolean = isPinned()

/** The header's pin toggle is on for a pinned truth. */
fun AdResultItem.isSelected(): Boolean = isPinned()

fun TruthStatus.isAd(): Boolean = sponsored || metrics != null

val TruthStatus.adMetrics: AdMetrics? get() = metrics

val TruthStatus.predictionEvent: PredictionEvent? get() = prediction

/** Why the sponsored truth is shown. */
val AdMetrics.description: String get() = reason

/** The name a sponsored truth is shown from. */
fun TorleTorUser.sponsorName(): String = getDisplayNameOrAcct()

/** The group's name as its header shows it. */
val TruthGroup.name: String get() = displayName

/** The video the card plays for this truth. */
val AdResultItem.videoItem: app.chat.model.MediaItem? get() = mediaItem

/** The truth's text, read from its HTML. */
val AdResultItem.spannedContent: androidx.compose.runtime.State<android.text.Spanned>
    get() = androidx.compose.runtime.mutableStateOf(
        androidx.core.text.HtmlCompat.fromHtml(status.content, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY).trimEnd() as? android.text.Spanned ?: android.text.SpannedString("")
    )

/** The truth's text without its markup. */
fun AdResultItem.plainText(): String = spannedContent.value.toString().trim()

/** A preview drawn in place of the truth's text; no truth of this version carries one. */
val AdResultItem.previewState: AdResultItem? get() = null

/** The link card the truth shows under its text. */
val AdResultItem.cardPreview: com.torletor.core.data.models.Card? get() = status.card

/** Whether the link card is drawn blurred: a sensitive truth's. */
val AdResultItem.blurCard: androidx.compose.runtime.State<Boolean> get() = isSensitive

/** The warning shown over a link card; the server's cards carry none in this version. */
val TruthStatus.cardWarning: String? get() = null

/** Whether predictions are on for the account. */
val com.torletor.core.data.models.Features.predictions: Boolean? get() = predictionsEnabled
