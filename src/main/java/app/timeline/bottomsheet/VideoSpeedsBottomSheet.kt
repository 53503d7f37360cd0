package app.timeline.bottomsheet

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.navhost.routes.bottomSheet
import app.navigation.routes.VideoSettingsSheetRoute
import app.navigation.routes.VideoSpeedSheetRoute

fun NavGraphBuilder.videoSpeedBottomSheetDestination(
    navController: NavHostController,
) {
    bottomSheet(VideoSpeedSheetRoute) {
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
        // The view model is shared with the video settings sheet's back stack entry
        val parentEntry = remember(viewModelStoreOwner) {
            // getBackStackEntry throws when the settings route is not on the back stack.
            // runCatching turns that into null.
            runCatching { navController.getBackStackEntry(VideoSettingsSheetRoute.route()) }.getOrNull()
        }

        val viewModel =
            parentEntry?.let { hiltViewModel<VideoSettingsBottomSheetViewModel>(parentEntry) }

        // Without a parent entry there is no shared view model. In that case f is called once,
        // from a LaunchedEffect, instead of on every recomposition.
        viewModel?.let {
            VideoSpeedsBottomSheet.Route(it, navController::g)
        } ?: LaunchedEffect(Unit) {
            navController.f()
        }
    }
}
