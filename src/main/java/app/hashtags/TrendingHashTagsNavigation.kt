/*
 * Registers TrendingHashTagsScreen's Route as the composable shown for TrendingHashtagsDestination
 * in the navigation graph.
 */
package app.hashtags

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.composable
import app.navigation.routes.TrendingHashtagsDestination

fun NavGraphBuilder.trendingHashTagsNavigation() {
    composable(TrendingHashtagsDestination) {
        TrendingHashTagsScreen.Route()
    }
}
