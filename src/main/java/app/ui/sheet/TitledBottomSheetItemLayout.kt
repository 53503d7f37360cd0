package app.ui.sheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A bottom sheet of choices under its [title], with the close button (which runs [onDismiss]). */
@Composable
fun BottomSheetItemLayout(
    modifier: Modifier = Modifier,
    title: @Composable ColumnScope.() -> Unit,
    onDismiss: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    app.compose.layout.BottomSheetItemLayout(
        title = { Column { title() } },
        textStyle = MaterialTheme.typography.h6,
        onNavigateBack = onDismiss,
        modifier = modifier,
        content = content,
    )
}
