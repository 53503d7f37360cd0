package app.timeline.components

import androidx.compose.runtime.Composable
import app.feed.items.TruthStatusState

/**
 * The quoted truth under a truth summary, in the parameters the reply summary passes: the first
 * commit's quote card (QuoteTruth's renderQuoteTruthContent); a tap opens the quoted truth.
 */
@Composable
fun renderQuoteTruthContent(
    status: TruthStatusState,
    hidePreviewCards: Boolean,
    isSensitive: Boolean,
    isFromHome: Boolean?,
    onImageClicked: Any?,
    dontExpandQuote: Boolean,
    onShowTags: (Any?, Any?) -> Unit,
    onShowAdExpiredBanner: () -> Unit,
    onMoveGroup: (String) -> Unit,
    onFollowIntent: (String) -> Unit,
) {
    renderQuote(status)
}
