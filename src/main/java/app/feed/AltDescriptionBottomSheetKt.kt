/*
 * Adds the alt-description bottom sheet to a navigation graph, passing the description argument,
 * which may be null, to the sheet's route while the given handler is provided as LocalNavHandler.
 */
package app.feed

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import app.navhost.routes.addComposable as bottomSheet
import app.navigation.routes.AltDescriptionSheetRoute
import locals.LocalNavHandler
import app.navhost.NavHandler

fun NavGraphBuilder.altDescriptionBottomSheetDestination(navHandler: NavHandler) {
    bottomSheet(AltDescriptionSheetRoute) { backStackEntry ->
        // The alt text is passed to this destination as a navigation argument.
        val description = remember(backStackEntry.arguments) {
            backStackEntry.arguments?.getString("description")
        }

        CompositionLocalProvider(LocalNavHandler provides navHandler) {
            AltDescriptionBottomSheetRoute.route(route = description)
        }
    }
}
