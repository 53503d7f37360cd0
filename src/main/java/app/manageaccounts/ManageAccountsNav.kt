/*
 * Registers the manage-accounts screen as a navigation destination that is shown with transitions.
 */
package app.manageaccounts

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.addComposableWithTransitions
import app.navigation.routes.ManageAccountsGraph
import com.torletor.app.features.manageaccounts.ManageAccountsScreen

/**
 * Being a NavGraphBuilder extension, it runs while the navigation graph is built.
 */
fun NavGraphBuilder.registerManageAccountsRoute() {
    // The full-screen accounts list, the start of ManageAccountsGraph.
    addComposableWithTransitions(ManageAccountsGraph.ManageAccountsRoute) { ManageAccountsScreen.Route() }
}
