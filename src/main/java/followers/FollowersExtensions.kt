package followers

import androidx.navigation.NavGraphBuilder
import navhost.composable
import routes.FollowersScreen as FollowersScreenRoute

/**
 * The alias keeps the route apart from the screen object of the same name.
 */
fun NavGraphBuilder.followersDestination(): Unit =
    composable(route = FollowersScreenRoute) {
        FollowersScreen.Route()
    }
