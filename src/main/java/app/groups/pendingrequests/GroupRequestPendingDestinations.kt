/*
 * Registers the pending group request destination on a navigation graph. It renders that
 * destination by providing a composition local, built from the navigation handler, around the
 * bottom sheet content.
 */
package app.groups.pendingrequests

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import app.navhost.routes.addComposable
import app.navigation.routes.GroupsGraph
import locals.ActionKeys
import navigation.NavHandler

fun NavGraphBuilder.registerDestination(
    navHandler: NavHandler
) {
    val route = GroupsGraph.GroupRequestPending
    // The lambda's receiver is a ColumnScope, which is handed to sheetContent along with the back
    // stack entry.
    addComposable(route) { navBackStackEntry ->
        sheetContent(navHandler, this, navBackStackEntry)
    }
}

@Composable
private fun sheetContent(
    navHandler: NavHandler,
    columnScope: ColumnScope,
    navBackStackEntry: NavBackStackEntry
) {
    CompositionLocalProvider(
        ActionKeys.keyFor(
            handler = navHandler,
        ),
        content = GroupRequestPendingBottomSheetComposables.contentLambda,
    )
}
