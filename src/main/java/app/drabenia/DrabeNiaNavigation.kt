/*
 * Adds the DrabeNia bottom-sheet destination to the graph and provides the given NavHandler
 * through LocalNavHandler, so the sheet can navigate.
 */
package app.drabenia

import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavGraphBuilder
import locals.LocalNavHandler
import app.navhost.NavHandler
import app.navhost.routes.addComposable as bottomSheet
import app.navigation.routes.FeedsRoute

fun NavGraphBuilder.drabeNia(navHandler: NavHandler) {
    bottomSheet(FeedsRoute.DrabeNiaRoute) {
        CompositionLocalProvider(LocalNavHandler provides navHandler) {
            RepliesMentionsBottomSheetContent.Route()
        }
    }
}
