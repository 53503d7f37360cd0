/*
 * Wraps the Material Switch with the app's colours for both states; enabled passes straight
 * through.
 */
package app.ui.basic

import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.GrayPalette
import app.theme2.StatusPalette
import app.theme2.themedColor

/** The app's switch: the accent when on, gray when off. Without [onCheckedChange] it only shows. */
@Composable
fun ThemedSwitch(
    checked: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onCheckedChange: ((Boolean) -> Unit)? = null,
) {
    // Thumbs are white in both states, and both track alphas are set to 1 so the track colours
    // show at full strength; each track colour comes from themedColor over two palette entries.
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        colors = SwitchDefaults.colors(
            checkedThumbColor = GrayPalette.white,
            checkedTrackColor = themedColor(StatusPalette.warning, StatusPalette.error),
            checkedTrackAlpha = 1f,
            uncheckedThumbColor = GrayPalette.white,
            uncheckedTrackColor = themedColor(GrayPalette.gray400, GrayPalette.gray200),
            uncheckedTrackAlpha = 1f,
        ),
    )
}
