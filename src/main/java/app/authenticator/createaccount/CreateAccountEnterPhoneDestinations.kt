package app.authenticator.createaccount

import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
// (screen not in the build yet) import countrycode.CountryCodeSelectionScreen
import app.navigation.screens.CreateAccountEnterPhoneRoute
import app.navhost.routes.addComposableWithTransitions

fun NavGraphBuilder.createAccountEnterPhoneDestinations(navController: NavController) {
    addComposableWithTransitions(
        CreateAccountEnterPhoneRoute,
        content = {
            EnterPhoneScreen.renderRoute()
        }
    )

// (screen not in the build yet)     addComposableWithTransitions(
// (screen not in the build yet)         route = CreateAccountEnterPhoneRoute.CountryCodeSelectionRoute,
// (screen not in the build yet)         content = {
// (screen not in the build yet)             // The country picker shares the view model of the phone entry screen's back stack entry
// (screen not in the build yet)             val parentEntry = remember(LocalViewModelStoreOwner.current) {
// (screen not in the build yet)                 // Throws if the phone entry route is not on the back stack, so this screen must be
// (screen not in the build yet)                 // opened from it.
// (screen not in the build yet)                 navController.getBackStackEntry(CreateAccountEnterPhoneRoute.route())
// (screen not in the build yet)             }
// (screen not in the build yet)             val viewModel = hiltViewModel<CreateAccountEnterPhoneViewModel>(parentEntry)
// (screen not in the build yet)             CountryCodeSelectionScreen.Route(onCountrySelected = viewModel::onCountryCodeChanged)
// (screen not in the build yet)         }
// (screen not in the build yet)     )
}
