/*
 * Registers the followers route in the navigation graph so that it shows FollowersScreen.Route.
 */
package followers

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.composable
import app.navigation.routes.Followers as FollowersScreenRoute

fun NavGraphBuilder.followersDestination(): Unit =
    composable(route = FollowersScreenRoute) {
        FollowersScreen.Route()
    }
