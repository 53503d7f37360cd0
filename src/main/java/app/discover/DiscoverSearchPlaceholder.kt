/*
 * Draws the hint on one line and cuts it off with an ellipsis when the search field is too narrow
 * for it.
 */
package app.discover

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.resources.R

/** The Discover search field's hint. */
@Composable
internal fun DiscoverSearchPlaceholder() {
    Text(stringResource(R.string.discover_search_hint), maxLines = 1, overflow = TextOverflow.Ellipsis)
}
