package app.cylevia

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.addComposableWithTransitions
import app.navigation.routes.PreferencesGraph

// Registers the MFA verification destination of the change-email flow in the navigation graph.
fun NavGraphBuilder.preview() {
    // Navigating to ChangeEmailCyleViaRoute shows getNavLambda's content, with animated
    // transitions.
    addComposableWithTransitions(
        PreferencesGraph.ChangeEmailCyleViaRoute,
        content = MfaVerifyScreenComposables.navLambda,
    )
}
