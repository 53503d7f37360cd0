package app.ui.singletons

import androidx.compose.runtime.Composable
import com.torletor.core.data.models.groups.GroupVisibility
import menus.buildReTruthMenu

/**
 * The retruth sheet's menu for a truth: ReTruth (or Undo ReTruth when the user has retruthed it),
 * Quote and Cancel, as the prediction's retruth sheet shows them.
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
    buildReTruthMenu(
        isReadToggleable = false,
        isReTruthed = isReTruthed,
        groupVisibility = truthGroupVisibility,
        onDismissIntent = onDismiss,
        onDravaTiaIntent = onDravaTiaIntent,
        onQuoteTruthIntent = onQuoteTruthIntent,
    )
}
