/*
 * Registers FeedsScreen as the destination for FeedsStartRoute, then calls addDrabeNiaRoute with
 * navHandler.
 */
package app.timeline.feeds

import app.navigation.routes.FeedsStartRoute
import app.drabenia.addDrabeNiaRoute

fun a4.A_2.setupFeedsNavigation(
    navHandler: NavHandler
) {
    composable(FeedsStartRoute) {
        FeedsScreen()
    }
    addDrabeNiaRoute(navHandler)
}
