package buttons

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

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

/**
 * A toggle with a line under it (the channel guide's reminder): [title] in [style] while
 * [checked], in [itemStyle] while not, with the icon of its state; a tap hands on the state asked
 * for.
 */
@Composable
fun SmallToggleButton(
    checked: Boolean,
    title: String,
    subtitle: String,
    checkedIcon: ImageVector?,
    uncheckedIcon: ImageVector?,
    modifier: Modifier = Modifier,
    style: ButtonStyle,
    itemStyle: ButtonStyle,
    onCheckedChange: (Boolean) -> Unit,
) {
    Column(modifier) {
        TruthToggleButtonLayout(
            checked = checked,
            checkedText = title,
            uncheckedText = title,
            checkedIcon = checkedIcon,
            uncheckedIcon = uncheckedIcon,
            checkedStyle = style,
            uncheckedStyle = itemStyle,
            enabled = true,
            onClick = onCheckedChange,
            modifier = Modifier.fillMaxWidth(),
        )
        Text(subtitle, style = MaterialTheme.typography.caption)
    }
}
