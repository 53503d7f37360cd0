/*
 * Registers the hashtag route in a navigation graph, rendering the shared composable lambda kept
 * in HashTagScreenSingletons.
 */
package app.hashtags

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.addComposableWithTransitions
import app.navigation.routes.HashtagRoute

fun NavGraphBuilder.addHashTagRoute() {
    this.addComposableWithTransitions(
        route = HashtagRoute.instance,
        content = HashTagScreenSingletons.getLambda1()
    )
}
