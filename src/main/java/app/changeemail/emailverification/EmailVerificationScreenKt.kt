/*
 * Adds the email verification destination to a navigation graph, keyed by its preferences-graph
 * route, and renders the screen's route with transitions.
 */
package app.changeemail.emailverification

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.addComposableWithTransitions
import app.navigation.routes.PreferencesGraph

fun NavGraphBuilder.configureEmailScreen() {
    addComposableWithTransitions(
        navRoute = PreferencesGraph.ChangeEmailEmailVerificationRoute,
    ) { EmailVerificationScreen.Route() }
}
