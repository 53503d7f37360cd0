/*
 * Registers UserProfileSearchScreen on a navigation graph, drawing it with the shared
 * UserProfileSearchSingletons.lambda1, which ignores its back stack entry.
 */
package app.profile

import app.navhost.routes.addComposableWithTransitions
import app.navigation.routes.UserProfileSearchScreen
import androidx.navigation.NavGraphBuilder

fun NavGraphBuilder.addProfileSearch() {
    addComposableWithTransitions(
        route = UserProfileSearchScreen,
        content = UserProfileSearchSingletons.lambda1
    )
}
