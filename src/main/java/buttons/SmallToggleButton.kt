package buttons

import androidx.compose.foundation.layout.height
import androidx.compose.material.Button
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A small button of a row that switches something on and off (follow, mute, block): filled with
 * [offText] while off, outlined with [onText] while on. A tap runs [onClick].
 */
@Composable
fun SmallToggleButton(
    isOn: Boolean,
    offText: String,
    onText: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    if (isOn) {
        OutlinedButton(onClick = onClick, modifier = modifier.height(32.dp)) { Text(onText) }
    } else {
        Button(onClick = onClick, modifier = modifier.height(32.dp)) { Text(offText) }
    }
}
