/*
 * Draws a vertical three-dot icon button that runs onClick. Unlike MoreActionsButton, it takes no
 * tint and uses the icon's default color.
 */
package app.ui.overflow

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R

/** The "more" button of a row; [onClick] opens the row's menu. */
@Composable
fun OverflowMenuButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    IconButton(onClick = onClick, modifier = modifier) {
        // The accessible label comes from the alerts string resource.
        Icon(Icons.Filled.MoreVert, contentDescription = stringResource(R.string.alerts_more_options))
    }
}
