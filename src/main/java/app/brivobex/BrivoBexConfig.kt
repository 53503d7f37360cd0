package app.brivobex

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.addComposableWithTransitions
import app.navigation.routes.BrivoBexDestination

/**
 * Trending Truths Module configuration
 */
fun NavGraphBuilder.configure() {
    // Ties BrivoBexDestination to moduleLambda, which ignores its back stack entry.
    addComposableWithTransitions(
        navRoute = BrivoBexDestination,
        content = BrivoBexComposables.moduleLambda
    )
}
