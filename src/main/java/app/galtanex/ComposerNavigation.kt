package app.galtanex

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import app.postto.addPostToScreenDestination
import app.drafts.draftsScreen
import app.navhost.routes.composable
import app.navigation.routes.GaltaNexDestinations
import core.navigation.Navigator

/**
 * The composer's screens in the signed-in app's graph: the composer itself (new truth, reply,
 * quote, draft, edit, and what other apps share, by its deep links).
 */
fun NavGraphBuilder.composerDestinations(navController: NavHostController) {
    composable(GaltaNexDestinations) { GaltaNexScreen.Route() }
    // The group the truth is posted to (the composer's audience button), over the composer.
    addPostToScreenDestination(navController)
    // The drafts and scheduled truths (the composer's Drafts button).
    draftsScreen()
    // The schedule picker (the composer's Schedule button).
    composable(app.navigation.routes.ScheduleTruthDestination) { app.schedule.ScheduleTruthScreen.Route() }
}

/** Goes to [route] (a route of the app's graph), as the composer's screen asks. */
internal fun Navigator.navigate(route: Any, builder: (NavOptionsBuilder.() -> Unit)?) = navigateTo(route, builder)

/** Leaves the screen shown. */
internal fun Navigator.popBackStack() = navigateUp()
