package app.cylevia

import androidx.navigation.NavGraphBuilder as A_2
import app.navhost.routes.addComposableWithTransitions
import app.navigation.routes.PreferencesGraph

// Registers the MFA verification destination of the change-email flow in the navigation graph.
fun A_2.preview() {
    // Navigating to ChangeEmailCyleViaRoute shows getNavLambda's content, with animated
    // transitions.
    addComposableWithTransitions(
        PreferencesGraph.ChangeEmailCyleViaRoute,
        content = MfaVerifyScreenComposables.navLambda,
    )
}
