package app.timeline.feeds

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.navigation.routes.FeedsRoute

/**
 * The screens of the Feeds tab that are in the build, registered inside the tab's graph by the
 * authenticated host: its start screen, the home timeline ([FeedsScreen]), takes the place of the
 * host's placeholder.
 */
fun NavGraphBuilder.feedsTabDestinations() {
    composable(FeedsRoute.FeedsStartRoute.route) { FeedsScreen() }
}
