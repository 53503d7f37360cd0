/*
 * Shows a sort picker as a bottom sheet, with one item per StatusSort value and the current sort
 * marked as selected. Tapping an item closes the sheet and then reports the chosen sort.
 */
package app.ui.singletons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.bottomsheet.truthBottomSheetStyle
import app.compose.items.bottomSheetItem
import com.torletor.core.ui.timeline.state.StatusSort

private fun dismissAndSelect(
    onDismiss: () -> Unit,
    onSelect: (StatusSort) -> Unit,
    sort: StatusSort
) {
    // The dismiss callback always runs before the selection callback.
    onDismiss()
    onSelect(sort)
}

@Composable
fun sortSheet(
    onDismiss: () -> Unit,
    statusSort: StatusSort,
    onSelect: (StatusSort) -> Unit = {}
) {
    truthBottomSheetStyle(modifier = Modifier.navigationBarsPadding().fillMaxWidth(), onDismiss = onDismiss) {
        sortItems(statusSort, onDismiss, onSelect)
    }
}

@Composable
private fun sortItems(curSort: StatusSort, onDismiss: () -> Unit, onSelect: (StatusSort) -> Unit) {
    // Goes through every enum constant in declaration order, so a new StatusSort value gets its
    // own row with no other change.
    StatusSort.values().forEach {
        val icon = it.icon
        val sortName = stringResource(id = it.nameResId)
        val selected = curSort == it
        // Keyed on both callbacks and the sort, so each row keeps the same click lambda across
        // recompositions until one of those changes.
        val onClickSort = remember(onDismiss, onSelect, it) {
            { dismissAndSelect(onDismiss, onSelect, it) }
        }
        bottomSheetItem(null, sortName, onClickSort, null, selected, icon, null)
    }
}
