package app.galtanex

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavGraphBuilder
import app.compose.callbacks.SelectCaptureMediaTypeBottomSheet
import locals.LocalNavHandler
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import app.postto.addPostToScreenDestination
import app.drafts.draftsScreen
import app.navhost.routes.addComposable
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
    // The notice shown before a published truth is edited.
    addComposable(app.navigation.routes.TelteRioBottomSheet) { app.telterio.TelteRioBottomSheet.Route() }
    // The drafts and scheduled truths (the composer's Drafts button).
    draftsScreen()
    // The schedule picker (the composer's Schedule button).
    composable(app.navigation.routes.ScheduleTruthDestination) { app.schedule.ScheduleTruthScreen.Route() }
    // "Take a photo or video": the capture sheet, which hands what the camera took to the composer.
    addComposable(GaltaNexDestinations.CaptureMediaSelectionDestination) {
        val navHandler = LocalNavHandler.current
        val owner = LocalViewModelStoreOwner.current
        val parentEntry = remember(owner) { runCatching { navController.getBackStackEntry(GaltaNexDestinations.route) }.getOrNull() }
        val composerViewModel = parentEntry?.let { hiltViewModel<GaltaNexViewModel>(it) }
        if (composerViewModel == null) {
            LaunchedEffect(Unit) { navHandler.navigateUp() }
        } else {
            SelectCaptureMediaTypeBottomSheet(onDismiss = navHandler::navigateUp, uriSelected = composerViewModel::onMediaPicked)
        }
    }
    // An attached picture's alt text (the media row's Add/Edit alt text), over the composer.
    addComposable(app.navigation.routes.StatusPelriTorDestination) { entry ->
        val navHandler = LocalNavHandler.current
        val owner = LocalViewModelStoreOwner.current
        val parentEntry = remember(owner) { runCatching { navController.getBackStackEntry(GaltaNexDestinations.route) }.getOrNull() }
        val composerViewModel = parentEntry?.let { hiltViewModel<GaltaNexViewModel>(it) }
        val mediaId = entry.arguments?.getString("mediaPlaceholderId")
        if (composerViewModel == null || mediaId == null) {
            LaunchedEffect(Unit) { navHandler.navigateUp() }
        } else {
            AltTextSheet(composerViewModel, mediaId, onDone = navHandler::navigateUp)
        }
    }
}

/** Goes to [route] (a route of the app's graph), as the composer's screen asks. */
internal fun Navigator.navigate(route: Any, builder: (NavOptionsBuilder.() -> Unit)?) = navigateTo(route, builder)

/** Leaves the screen shown. */
internal fun Navigator.popBackStack() = navigateUp()
