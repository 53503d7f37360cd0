/*
 * Registers the manage-accounts selector route on a NavGraphBuilder and renders
 * ManageAccountsBottomSheet inside it, optionally overriding LocalNavHandler.
 */
package app.manageaccounts.bottomsheet

import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavGraphBuilder
import app.navhost.NavHandler
import app.navhost.routes.addComposable as bottomSheet
import locals.LocalNavHandler
import app.navigation.routes.ManageAccountsGraph

fun NavGraphBuilder.manageAccountsBottomSheetDestination(
    navHandler: NavHandler? = null,
) {
    bottomSheet(ManageAccountsGraph.ManageAccountsSelectorRoute) {
        // A non-null navHandler overrides the provided handler, and null re-provides whatever
        // LocalNavHandler the enclosing composition already holds.
        CompositionLocalProvider(
            LocalNavHandler provides (navHandler ?: LocalNavHandler.current),
        ) {
            ManageAccountsBottomSheet.renderRouteComposable()
        }
    }
}
