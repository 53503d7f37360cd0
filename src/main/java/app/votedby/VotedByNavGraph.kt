/*
 * Adds the voted-by destination, drawn by VotedByComposables.bodyLambda, to a navigation graph
 * under VotedByRoute.
 */
package app.votedby

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.composable
import app.navigation.routes.VotedByRoute

fun NavGraphBuilder.registerScreen() {
    composable(VotedByRoute, content = VotedByComposables.bodyLambda)
}
