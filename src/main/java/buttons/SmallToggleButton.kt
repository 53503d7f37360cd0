package buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A small button of a row that switches something on and off (follow, mute, block): the app's
 * toggle button, [offText] in the primary style while off, [onText] in the secondary style while
 * on. A tap runs [onClick].
 */
@Composable
fun SmallToggleButton(
    isOn: Boolean,
    offText: String,
    onText: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    TruthToggleButtonLayout(
        checked = isOn,
        checkedText = onText,
        uncheckedText = offText,
        checkedIcon = null,
        uncheckedIcon = null,
        checkedStyle = ButtonStyle.Secondary,
        uncheckedStyle = ButtonStyle.Primary,
        enabled = true,
        onClick = { onClick() },
        modifier = modifier,
    )
}
