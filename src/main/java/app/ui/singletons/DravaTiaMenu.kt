package app.ui.singletons

import androidx.compose.runtime.Composable
import com.torletor.core.data.models.groups.GroupVisibility

/**
 * The retruth sheet's menu for a truth, under the name the feed's retruth sheet calls it by: the
 * first commit's [DravaTiaMenuContent] (ReTruth, or Undo ReTruth when the user has retruthed it;
 * Quote; the members-only notice). [isReTruthed] is the truth's own flag, which the menu's label
 * follows; like the prediction's sheet, this one sends no private-group event (canQuote false).
 */
@Composable
fun buildDravaTiaMenu(
    isTruthFieldPlaying: Boolean,
    isMe: Boolean,
    truthGroupVisibility: GroupVisibility,
    onDismiss: () -> Unit,
    onDravaTiaIntent: () -> Unit,
    onQuoteTruthIntent: () -> Unit,
    isReTruthed: Boolean = false,
) {
    DravaTiaMenuContent(
        canQuote = false,
        isRetruthed = isReTruthed,
        visibility = truthGroupVisibility,
        onDismiss = onDismiss,
        onDravaTiaIntent = onDravaTiaIntent,
        onQuoteTruthIntent = onQuoteTruthIntent,
    )
}
