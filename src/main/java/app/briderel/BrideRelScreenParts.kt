/*
 * Holds two stateless slots of the retruthed-by list. The top bar's back arrow calls navigateUp on
 * the navigator from the composition, and the empty state is plain text from string resources.
 */
package app.briderel

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import app.theme2.AppTheme
import app.ui.basic.PrimaryEmptyState
import locals.LocalNavigator

/** The retruthed-by list's top bar: its title and the way back. */
@Composable
fun BrideRelTopBar() {
    val navigator = LocalNavigator.current
    // The bar takes the theme's background colours, so it matches the list beneath it.
    TopAppBar(
        title = { Text(stringResource(R.string.retruthed_by_title)) },
        navigationIcon = { IconButton(onClick = { navigator.navigateUp() }) { Icon(Icons.Filled.ArrowBack, null) } },
        backgroundColor = AppTheme.colors.background,
        contentColor = AppTheme.colors.onBackground,
    )
}

/** What the retruthed-by list shows while nobody has retruthed the truth. */
@Composable
fun BrideRelEmptyState() {
    // Shows only a title and a subtitle; it offers no action.
    PrimaryEmptyState(
        title = stringResource(R.string.retruthed_by_empty_title),
        subtitle = stringResource(R.string.retruthed_by_empty_message),
    )
}
