@file:JvmName("VideoQualityBottomSheetKt")

package app.timeline.bottomsheet

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.navhost.routes.addComposable as bottomSheet
import app.navigation.routes.StatusVideoQualitySheetDestination
import app.navigation.routes.VideoSettingsSheetRoute

internal fun NavGraphBuilder.videoQualityBottomSheetDestination(navController: NavController) {
    bottomSheet(StatusVideoQualitySheetDestination) {
        // The view model is shared with the video settings sheet below this one on the back stack.
        val navGraphEntry = remember(LocalViewModelStoreOwner.current) {
            // getBackStackEntry throws when the route is not on the back stack, so that case
            // becomes null and closes this sheet.
            runCatching { navController.getBackStackEntry(VideoSettingsSheetRoute.route()) }.getOrNull()
        }
        // Scoping to the settings entry returns that sheet's existing instance instead of a new
        // one.
        val viewModel = navGraphEntry?.let { hiltViewModel<VideoSettingsBottomSheetViewModel>(it) }
        if (viewModel == null) {
            // Without the settings sheet there is nothing to show, so close this sheet.
            LaunchedEffect(Unit) {
                navController.popBackStack()
            }
        } else {
            VideoQualityBottomSheetNew.Route(
                viewModel = viewModel,
                onDismiss = {
                    navController.popBackStack()
                }
            )
        }
    }
}
