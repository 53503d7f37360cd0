package app.compose.bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The body of one of the app's bottom sheets: its items stacked in a column. The sheet host
 * (the navigation's bottom-sheet layout) draws the sheet and closes it; [onDismiss] is what the
 * content calls to close it itself.
 */
@Composable
fun truthBottomSheetStyle(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(modifier.padding(vertical = 8.dp), content = content)
}
