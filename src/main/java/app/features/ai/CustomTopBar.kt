/*
 * Draws a Material TopAppBar in the app theme's background and onBackground colors. The title in
 * the h6 style sits above the subtitle, which uses the caption style and the theme's secondary
 * text color. The navigation slot holds a back arrow only when showBackButton is true.
 */
package app.features.ai

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import app.theme2.AppTheme
import app.theme2.secondaryText
import locals.LocalNavHandler

/**
 * The AI screens' top bar (AISourcesScreen's call): its title over a subtitle, and a back button
 * that goes back to the answer when [showBackButton].
 */
@Composable
fun CustomTopBar(title: String, subtitle: String, showBackButton: Boolean) {
    // Read here, in composable scope, because the click lambda below is not composable and cannot
    // read the local itself.
    val navHandler = LocalNavHandler.current
    TopAppBar(
        title = {
            Column {
                Text(title, style = MaterialTheme.typography.h6)
                Text(subtitle, style = MaterialTheme.typography.caption, color = MaterialTheme.colors.secondaryText)
            }
        },
        navigationIcon = if (showBackButton) {
            {
                IconButton(onClick = { navHandler.navigateUp() }) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.discover_search_back))
                }
            }
        } else {
            // Without a back button the navigation slot is given null instead of an empty icon.
            null
        },
        backgroundColor = AppTheme.colors.background,
        contentColor = AppTheme.colors.onBackground,
    )
}
