package app.manageaccounts.bottomsheet

import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavGraphBuilder
import app.navigation.NavHandler
import app.navigation.compose.bottomSheet
import app.navigation.locals.LocalNavHandler
import app.navigation.routes.ManageAccountsGraph

fun NavGraphBuilder.manageAccountsBottomSheetDestination(
    navHandler: NavHandler,
) {
    bottomSheet(ManageAccountsGraph.ManageAccountsSelectorRoute) {
        // Provides navHandler through LocalNavHandler so ManageAccountsBottomSheet and its
        // children can read it from composition.
        CompositionLocalProvider(
            LocalNavHandler provides navHandler,
        ) {
            ManageAccountsBottomSheet()
        }
    }
}
