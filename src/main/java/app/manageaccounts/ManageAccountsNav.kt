package app.manageaccounts

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.composableContent
import app.navigation.routes.ManageAccountsGraph

fun NavGraphBuilder.registerManageAccountsRoute() {
    // Uses the shared lambda, so each registration reuses one content instance.
    composableContent(
        route = ManageAccountsGraph.ManageAccountsRoute,
        content = ManageAccountsComposableSingletons.routeContent
    )
}
