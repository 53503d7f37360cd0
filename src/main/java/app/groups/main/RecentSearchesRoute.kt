/*
 * Adds the recent-searches destination to the navigation graph and shows its screen with a
 * GroupsViewModel owned by the groups start back-stack entry, so the view model lasts as long as
 * that entry rather than this destination.
 */
package app.groups.main

import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.navhost.routes.composable
import app.navigation.routes.GroupsGraph.GroupRecentSearches
import app.navigation.routes.GroupsGraph.GroupsStart

fun NavGraphBuilder.registerRecentSearches(navController: NavController) {
    composable(GroupRecentSearches) {
        // The view model is scoped to the groups start entry, re-resolved when the store owner changes
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
        val parentEntry = remember(viewModelStoreOwner) {
            // getBackStackEntry throws if the groups start route is not on the back stack, so this
            // screen must only be opened above it.
            navController.getBackStackEntry(GroupsStart.route())
        }
        val viewModel = hiltViewModel<GroupsViewModel>(parentEntry)
        GroupsRecentSearchesScreen.Route(viewModel)
    }
}
