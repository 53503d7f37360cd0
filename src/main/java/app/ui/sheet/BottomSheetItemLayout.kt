package app.ui.sheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A bottom sheet of choices without a title: the close button (which runs [onDismiss]) over the
 * [content] items.
 */
@Composable
fun BottomSheetItemLayout(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    app.compose.layout.BottomSheetItemLayout(
        title = {},
        textStyle = MaterialTheme.typography.h6,
        onNavigateBack = onDismiss,
        modifier = modifier,
        content = content,
    )
}
