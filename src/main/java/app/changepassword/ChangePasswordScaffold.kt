package app.changepassword

import androidx.navigation.NavGraphBuilder
import app.destinations.Destination
import app.navigation.composable

/**
 * Registers the change-password destination, which resolves its own ViewModel through Route.
 */
fun NavGraphBuilder.applyScaffoldDefaults() {
    composable(Destination.ChangePassword) {
        ChangePasswordScreen.Route()
    }
}
