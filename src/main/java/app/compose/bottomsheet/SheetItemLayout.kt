package app.compose.bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A sheet of action rows under its [title]; [onDismiss] is what leaving the sheet does (its rows
 * call it after their action).
 */
@Composable
fun BottomSheetItemLayout(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    title: @Composable ColumnScope.() -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(modifier.fillMaxWidth().navigationBarsPadding().padding(vertical = 8.dp)) {
        title()
        content()
    }
}
