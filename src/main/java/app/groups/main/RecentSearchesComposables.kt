/*
 * Holds two composable lambdas: a top-bar slot showing only a back button, and a square thumbnail
 * padded 24 dp horizontally with empty content.
 */
package app.groups.main

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.images.SquareThumbnailImage
import app.ui.topbar.BackButton

internal object RecentSearchesComposables {
    val lambdaTopAppBar: @Composable RowScope.() -> Unit = {
        BackButton()
    }
    val lambdaPadding: @Composable () -> Unit = {
        SquareThumbnailImage(Modifier.padding(horizontal = 24.dp)) {}
    }
}
