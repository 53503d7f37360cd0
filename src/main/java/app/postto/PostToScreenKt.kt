package app.postto

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.navhost.routes.addComposable
import app.navigation.routes.GaltaNexDestinations
import app.galtanex.GaltaNexViewModel
import locals.LocalNavHandler

/**
 * Registers the post-to screen. It uses the [GaltaNexViewModel] of the composer's backstack
 * entry; when that entry cannot be found, the nav handler is called once instead.
 */
internal fun NavGraphBuilder.addPostToScreenDestination(navController: NavHostController) {
    addComposable(GaltaNexDestinations.PostToGroupDestination) {
        val navHandler = LocalNavHandler.current
        val owner = LocalViewModelStoreOwner.current
        // Keyed on the owner, so the backstack lookup runs again only when the owner changes, not
        // on every recomposition.
        val parentEntry = remember(owner) {
            // getBackStackEntry throws when the composer route is absent; runCatching turns that
            // into null.
            runCatching { navController.getBackStackEntry(GaltaNexDestinations.route) }
                .getOrNull()
        }
        val composerViewModel = parentEntry?.let { hiltViewModel<GaltaNexViewModel>(it) }
        if (composerViewModel == null) {
            // Keyed on Unit, so the nav handler runs once while this stays in composition, not on
            // every recomposition.
            LaunchedEffect(Unit) { navHandler.navigateUp() }
        } else {
            PostToScreen.Route(galtaNexViewModel = composerViewModel)
        }
    }
}
