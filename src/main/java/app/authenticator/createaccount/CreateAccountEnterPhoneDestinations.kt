/*
 * Registers two destinations for the phone step of account creation: the phone entry screen and a
 * country code picker. The picker has no view model of its own. It passes each selected code to
 * the phone screen's view model, so both screens work on one shared state.
 */
package app.authenticator.createaccount

import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import countrycode.CountryCodeSelectionScreen
import app.navigation.screens.CreateAccountEnterPhoneRoute
import app.navhost.routes.addComposableWithTransitions

fun NavGraphBuilder.createAccountEnterPhoneDestinations(navController: NavController) {
    addComposableWithTransitions(
        CreateAccountEnterPhoneRoute,
        content = {
            EnterPhoneScreen.renderRoute()
        }
    )

    addComposableWithTransitions(
        CreateAccountEnterPhoneRoute.CountryCodeSelectionRoute,
        content = {
            // The country picker shares the view model of the phone entry screen's back stack entry
            val parentEntry = remember(LocalViewModelStoreOwner.current) {
                // getBackStackEntry throws if the phone entry route is not on the back stack.
                // Keying remember on the view model store owner avoids repeating the lookup on
                // each recomposition.
                navController.getBackStackEntry(CreateAccountEnterPhoneRoute.route())
            }
            val viewModel = hiltViewModel<CreateAccountEnterPhoneViewModel>(parentEntry)
            CountryCodeSelectionScreen.Route(onCodeSelected = viewModel::onCountryCodeChanged)
        }
    )
}
