package menus

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import com.torletor.core.data.models.groups.GroupVisibility

/**
 * The ReTruth menu of a truth: ReTruth (or undo it when already retruthed), Quote, Cancel. Each
 * choice closes the menu. [isReadToggleable] and [groupVisibility] are the caller's context; the
 * server decides whether a group's truth may be shared.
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
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        MenuItem(stringResource(if (isReTruthed) R.string.predictions_undo_retruth else R.string.predictions_retruth)) {
            onDravaTiaIntent()
            onDismissIntent()
        }
        MenuItem(stringResource(R.string.predictions_quote)) {
            onDismissIntent()
            onQuoteTruthIntent()
        }
        MenuItem(stringResource(R.string.predictions_search_cancel), onDismissIntent)
    }
}

@Composable
private fun MenuItem(label: String, onClick: () -> Unit) {
    Text(label, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 14.dp))
}
