package buttons

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A button with [icon] before its text, in [style], as wide as its content. */
@Composable
fun DefaultButton(
    text: String,
    style: ButtonStyle,
    icon: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        icon()
        TruthButton(text = text, style = style, fillMaxWidth = false, onClick = onClick)
    }
}
