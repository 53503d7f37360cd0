package app.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.navigation
import app.navhost.routes.NavGraphRoute

/**
 * Adds the sign-in graph: the destinations [builder] registers, nested under the graph's route
 * ("sign-in") and opening on its start destination (the login screen).
 */
fun NavGraphBuilder.addSignInNavGraph(
    signInNavGraph: NavGraphRoute,
    builder: NavGraphBuilder.() -> Unit,
) {
    navigation(
        startDestination = signInNavGraph.start.route,
        route = signInNavGraph.route,
        arguments = signInNavGraph.arguments,
        deepLinks = signInNavGraph.deepLinks,
        builder = builder,
    )
}
