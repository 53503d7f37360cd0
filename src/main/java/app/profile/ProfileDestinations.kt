package app.profile

import android.content.Intent
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.navhost.routes.composable
import app.cyvevio.configure
import app.followprofile.applyFollowProfileDefaults
import followers.followersDestination
import app.dispatch.aa.showFollowingSnackbar
import app.manageaccounts.bottomsheet.manageAccountsBottomSheetDestination
import app.navigation.routes.UserProfileEditRoute
import app.navigation.routes.UserProfileScreen
import app.navigation.routes.UserProfileSearchScreen
import profile.edit.EditUserProfileScreen

/**
 * The profile screens of the signed-in host, opened from any tab: a profile (its own route and
 * the web links to it; a link to a profile's replies, media or likes opens that tab), and an
 * account's followers lists (followers, following, mutuals, verified followers), and editing one's
 * own profile, and searching a profile's truths.
 */
fun NavGraphBuilder.profileDestinations() {
    composable(UserProfileScreen) { backStackEntry ->
        // Path of the deep-link intent, if the screen was opened from one.
        val path = (backStackEntry.arguments?.get(NavController.KEY_DEEP_LINK_INTENT) as? Intent)?.data?.path
        UserProfileScreenHost.Route(deepLinkPath = path)
    }
    // An account's followers lists (followers, following, mutuals, verified followers).
    configure()
    // An account's followers (its links /@{acct}/followers).
    followersDestination()
    // The accounts an account follows (its links /@{acct}/following; the feeds' manager opens it).
    showFollowingSnackbar()
    composable(UserProfileEditRoute) { EditUserProfileScreen.Route() }
    composable(UserProfileSearchScreen) { Route() }
    // The accounts sheet (switch, add, sign out), opened from the drawer.
    manageAccountsBottomSheetDestination()
    // Reporting a profile (its menu's Report).
    reportAccountBottomSheetDestination()
    // The follow-profile sheet (no first-commit screen opens its route).
    applyFollowProfileDefaults()
}
