/*
 * Keeps the mutes screen's composable lambdas as stored values: the navigation content for the
 * route, an empty-state message and a padded description block.
 */
package app.mutes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import app.resources.StringResources
import app.ui.basic.primaryEmptyState

/**
 * All @Composable lambdas for MutesScreen.
 */
object MutesScreenComposables {
    /**
     * The NavBackStackEntry parameter is unused, so the route takes nothing from the navigation
     * arguments here.
     */
    val mutesScreenHeaderLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            MutesScreen.MutesRoute()
        }

    val emptyStateLambda: @Composable () -> Unit = {
        primaryEmptyState(
            title = stringResource(StringResources.mutesEmptyTitle),
        )
    }

    /**
     * Uses the same empty-state component as emptyStateLambda, but adds horizontal padding and a
     * body text.
     */
    val descriptionLambda: @Composable () -> Unit = {
        primaryEmptyState(
            modifier = Modifier.padding(horizontal = 16.dp),
            title = stringResource(StringResources.mutesDescriptionTitle),
            body = stringResource(StringResources.mutesDescriptionText),
        )
    }
}
