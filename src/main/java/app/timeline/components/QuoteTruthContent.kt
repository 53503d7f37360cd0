package app.timeline.components

import androidx.compose.runtime.Composable
import app.feed.items.TruthStatusState
import app.navigation.routes.TruthDetailsDestination
import locals.LocalNavHandler

/**
 * The quoted truth under a truth summary (the first commit's renderQuoteTruthContent, in its
 * QuoteTruth.kt, which stays out): the feed's quote card; a tap opens the quoted truth.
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
    val navHandler = LocalNavHandler.current
    renderQuotedTruth(status) { navHandler.navigate(TruthDetailsDestination.TruthDetailsRoute(it.status.id), null) }
}
