/*
 * Draws a vertical three-dot icon button in the caller's tint, and a tap runs the caller's
 * onClick. The modifier applies to the button, not to the icon inside it.
 */
package app.ui.buttons

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.R

/** The "more actions" (overflow) button of a top bar or a row. */
@Composable
fun MoreActionsButton(onClick: () -> Unit, tint: Color, modifier: Modifier = Modifier) {
    IconButton(onClick = onClick, modifier = modifier) {
        // The label comes from a string resource, so screen readers announce it in the user's
        // language.
        Icon(Icons.Filled.MoreVert, contentDescription = stringResource(R.string.more_actions), tint = tint)
    }
}
