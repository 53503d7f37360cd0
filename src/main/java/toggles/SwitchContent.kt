package toggles

import androidx.compose.runtime.Composable
import app.ui.basic.ThemedSwitch

/** The switch of a settings row. */
@Composable
fun SwitchContent(isSelected: Boolean, isEnabled: Boolean, onClick: (Boolean) -> Unit) {
    ThemedSwitch(checked = isSelected, enabled = isEnabled, onCheckedChange = onClick)
}
