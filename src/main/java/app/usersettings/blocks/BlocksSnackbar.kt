/*
 * Registers the blocks route in the navigation graph with transitions and renders
 * BlocksScreen.Route as its content.
 */
package app.usersettings.blocks

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.addComposableWithTransitions as screen
import app.navigation.routes.BlocksScreen as BlocksRoute

fun NavGraphBuilder.showSnackbar() {
    screen(BlocksRoute) { BlocksScreen.Route() }
}
