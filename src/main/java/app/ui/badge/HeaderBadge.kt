/*
 * Draws a fixed verified icon, shown whatever the account's status.
 */
package app.ui.badge

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Verified
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.StatusPalette

/** The badge at the end of a truth's header. */
@Composable
fun HeaderBadge(modifier: Modifier = Modifier) {
    // The size is chained after the caller's modifier, and the tint comes from StatusPalette, not
    // the theme's colours.
    Icon(Icons.Filled.Verified, contentDescription = null, modifier = modifier.size(20.dp), tint = StatusPalette.verified)
}
