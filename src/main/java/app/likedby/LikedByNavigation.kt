/*
 * Registers the liked-by route. The imported navigation object is the route key, and the
 * same-named screen, named by its full path, draws the content.
 */
package app.likedby

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.composable
import app.navigation.routes.LikedByScreen

fun NavGraphBuilder.registerLikedByRoute() {
    composable(
        LikedByScreen,
        content = { app.likedby.LikedByScreen.routeContent() }
    )
}
