package selnerel

import androidx.navigation.NavGraphBuilder
import navhost.composableRoute
import app.navigation.screens.SignInNavGraph

/**
 * Registers the recovery method destination, backed by a Hilt-provided view model.
 */
fun NavGraphBuilder.applyDefaultStyle() {
    composableRoute(
        destination = SignInNavGraph.CredentialRecoveryMethodDestination,
        content = { CredentialRecoveryMethodScreen.Route() }
    )
}
