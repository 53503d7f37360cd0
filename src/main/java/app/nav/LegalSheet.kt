/*
 * Registers the legal route in a navigation graph, with its screen content taken from
 * LegalScreenLambdas and shown with transitions.
 */
package app.nav

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.addComposableWithTransitions
import app.navigation.routes.PreferencesGraph
import com.torletor.app.features.usersettings.legal.LegalScreenLambdas

public fun NavGraphBuilder.configureLegal() {
    addComposableWithTransitions(PreferencesGraph.LegalRoute, content = LegalScreenLambdas.getRouteLambda())
}
