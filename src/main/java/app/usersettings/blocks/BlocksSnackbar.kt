package app.usersettings.blocks

import androidx.navigation.NavGraphBuilder as ScopeBuilder
import app.navhost.routes.addComposableWithTransitions as screen
import app.navigation.routes.BlocksScreen as BlocksRoute

/**
 * Registers BlocksScreen.Route as the destination for BlocksRoute in this scope.
 */
fun ScopeBuilder.showSnackbar() {
    screen(BlocksRoute) { BlocksScreen.Route() }
}
