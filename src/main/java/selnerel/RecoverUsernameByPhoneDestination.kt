/*
 * Registers the two screens of username recovery by phone: the phone entry screen, and a country
 * code picker nested under its route. The picker does not get a ViewModel of its own. It resolves
 * the entry screen's ViewModel from the parent back stack entry, so a picked code updates the same
 * state the entry screen shows.
 */
package selnerel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.navhost.routes.addComposableWithTransitions
import app.navigation.screens.SignInNavGraph
import countrycode.CountryCodeSelectionScreen

fun NavGraphBuilder.addRecoverUsernameByPhoneDestination(
    navController: NavController,
) {
    addComposableWithTransitions(
        navRoute = SignInNavGraph.RecoverUsernameByPhoneDestination,
    ) {
        RecoverUsernameByPhoneScreen.Route()
    }

    addComposableWithTransitions(
        navRoute = SignInNavGraph.RecoverUsernameByPhoneDestination.CountryCodeSelectionDestination,
    ) {
        RecoverUsernameByPhoneContent(
            navController = navController,
        )
    }
}

@Composable
private fun RecoverUsernameByPhoneContent(
    navController: NavController,
) {
    // Scope the ViewModel to the parent "RecoverUsernameByPhone" route
    val parentRoute = SignInNavGraph.RecoverUsernameByPhoneDestination.route()
    // The lookup is keyed on the current ViewModelStoreOwner, so it runs again only when that
    // owner changes; the parent route must already be on the back stack.
    val parentBackStackEntry = remember(LocalViewModelStoreOwner.current) {
        navController.getBackStackEntry(parentRoute)
    }
    val viewModel: RecoverUsernameByPhoneViewModel = hiltViewModel(parentBackStackEntry)

    CountryCodeSelectionScreen.Route(
        onCodeSelected = viewModel::onCountryCodeChange
    )
}
