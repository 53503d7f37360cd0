/*
 * Passes the checked state and its change callback straight to a Material check box, so the caller
 * owns the state.
 */
package app.ui.checkbox

import androidx.compose.material.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The composer's check box (the share-with-followers option). */
@Composable
fun ComposerCheckbox(checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier = Modifier) {
    Checkbox(checked = checked, onCheckedChange = onCheckedChange, modifier = modifier)
}
