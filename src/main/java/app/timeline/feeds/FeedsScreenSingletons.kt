/*
 * Supplies fixed composable bodies that FeedsScreen can pass as its navigation route content,
 * scroll-behaviour content, bottom bar and column body, so each slot receives the same lambda
 * instance on every composition.
 */
package app.timeline.feeds

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.feeds.FeedsBottomContent

// Composable lambdas of FeedsScreen that capture nothing, held as single instances.
object FeedsScreenSingletons {
    val composableRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        FeedsRoute.Content()
    }

    val scrollBehaviorContent: @Composable BoxScope.() -> Unit = {
        FeedsScrollContent()
    }

    val scaffoldBottomContent: @Composable () -> Unit = {
        FeedsBottomContent(null)
    }

    /**
     * A body that draws nothing, for a ColumnScope slot that must be filled.
     */
    val emptyScaffoldContent: @Composable ColumnScope.() -> Unit = {}
}
