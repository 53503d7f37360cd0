package app.groups.suggested

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.composable
import app.navigation.routes.GroupsGraph

/**
 * Registers the suggested groups screen in the navigation graph.
 */
fun NavGraphBuilder.addSuggestedGroupsRoute() {
    // Binds the SuggestedGroups destination to Route, which resolves its view model through Hilt.
    composable(GroupsGraph.SuggestedGroups) { SuggestedGroupsScreen.Route() }
}
