/*
 * Registers the active sessions page with transitions and a bottom sheet that uses the page's back
 * stack entry as its view model owner. Both destinations therefore act on one
 * ActiveSessionsViewModel instance. The page entry must be on the back stack while the sheet is
 * shown.
 */
package activesessions

import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.navhost.routes.addComposable
import app.navhost.routes.addComposableWithTransitions
import app.navigation.routes.ActiveSessionsAcceptSheetRoute
import app.navigation.routes.ActiveSessionsPageRoute

fun NavGraphBuilder.registerActiveSessionsDestination(navController: NavController) {
    addComposableWithTransitions(
        navRoute = ActiveSessionsPageRoute,
        content = { ActiveSessionsScreen.Route() }
    )
    addComposable(ActiveSessionsAcceptSheetRoute) {
        // The sheet shares the view model of the active sessions page entry
        val parentEntry = remember(LocalViewModelStoreOwner.current) {
            navController.getBackStackEntry(ActiveSessionsPageRoute.route)
        }
        val viewModel = hiltViewModel<ActiveSessionsViewModel>(parentEntry)
        ActiveSessionsRemoveAllBottomSheet.route(viewModel)
    }
}
