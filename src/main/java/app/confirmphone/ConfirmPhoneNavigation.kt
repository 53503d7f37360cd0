/*
 * Registers the confirm-phone destination on a navigation graph.
 */
package app.confirmphone

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.addComposableWithTransitions
import app.navigation.routes.PreferencesGraph

fun NavGraphBuilder.addConfirmPhoneRoute() {
    // Uses ChangeEmailConfirmPhoneRoute as this destination's key.
    addComposableWithTransitions(
        PreferencesGraph.ChangeEmailConfirmPhoneRoute,
        content = ConfirmPhoneComposables.navigationPreview,
    )
}
