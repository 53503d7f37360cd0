/*
 * Wraps BottomSheetLayout with a standard header: the title at the start takes the spare width,
 * and a close icon button sits at the end. The items pass straight through as the sheet's content.
 */
package app.compose.layout

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.compose.content.BottomSheetLayout

/**
 * A bottom sheet of choices: a header with the [title] (in [textStyle]) and a close button that
 * runs [onNavigateBack], then the [content] items.
 */
@Composable
fun BottomSheetItemLayout(
    title: @Composable () -> Unit,
    textStyle: TextStyle,
    onNavigateBack: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    BottomSheetLayout(
        modifier = modifier,
        header = {
            Row(Modifier.fillMaxWidth().padding(start = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                // ProvideTextStyle gives the caller's title the given style without the title
                // setting it. The weighted row keeps the close button at the end however long the
                // title is.
                ProvideTextStyle(textStyle) { Row(Modifier.weight(1f)) { title() } }
                // Tapping close only calls onNavigateBack; actually leaving the sheet is up to the
                // caller.
                IconButton(onClick = onNavigateBack) { Icon(Icons.Filled.Close, contentDescription = null) }
            }
        },
        content = content,
    )
}
