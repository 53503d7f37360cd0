package menus

import androidx.compose.runtime.Composable
import app.ui.singletons.DravaTiaMenuContent
import com.torletor.core.data.models.groups.GroupVisibility

/**
 * The ReTruth menu of a truth, under the name the prediction's retruth sheet calls it by: the
 * first commit's [DravaTiaMenuContent] (ReTruth or Undo ReTruth, Quote, the members-only notice),
 * its arguments in the same order.
 */
@Composable
fun buildReTruthMenu(
    isReadToggleable: Boolean,
    isReTruthed: Boolean,
    groupVisibility: GroupVisibility?,
    onDismissIntent: () -> Unit,
    onDravaTiaIntent: () -> Unit,
    onQuoteTruthIntent: () -> Unit,
) {
    DravaTiaMenuContent(
        canQuote = isReadToggleable,
        isRetruthed = isReTruthed,
        visibility = groupVisibility,
        onDismiss = onDismissIntent,
        onDravaTiaIntent = onDravaTiaIntent,
        onQuoteTruthIntent = onQuoteTruthIntent,
    )
}
