package app.usersettings.blocks

import app.navhost.routes.ScopeBuilder
import app.navhost.screen
import app.navigation.routes.BlocksRoute

/**
 * Registers BlocksScreen.Route as the destination for BlocksRoute in this scope.
 */
fun ScopeBuilder.showSnackbar() {
    screen(BlocksRoute) { BlocksScreen.Route() }
}
