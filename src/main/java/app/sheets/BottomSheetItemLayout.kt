package app.sheets

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/** A bottom sheet of actions under the [title] string, with the close button (runs [onDismiss]). */
@Composable
fun BottomSheetItemLayout(
    modifier: Modifier = Modifier,
    @StringRes title: Int,
    onDismiss: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    app.ui.sheet.BottomSheetItemLayout(
        modifier = modifier,
        title = { Text(stringResource(title)) },
        onDismiss = onDismiss,
        content = content,
    )
}
