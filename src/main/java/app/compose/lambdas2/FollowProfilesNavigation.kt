/*
 * Registers the follow-profiles screen route and the sheet route, which reuses the view model held
 * by this screen's back-stack entry.
 */
package app.compose.lambdas2

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.navhost.routes.composable
import app.navigation.routes.OnboardingDestination.OnboardingFollowProfilesDestination
import app.navhost.NavHandler

/**
 * navController and navHandler are used only by the sheet route; the screen route receives
 * neither.
 */
fun NavGraphBuilder.addFollowProfilesDestination(
    navController: NavController,
    navHandler: NavHandler,
) {
    // show the screen
    composable(OnboardingFollowProfilesDestination) {
        FollowProfilesScreen.Route()
    }
    // show the bottom sheet
    followProfileBottomSheet(navController = navController, navHandler = navHandler)
}
