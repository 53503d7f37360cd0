/*
 * Registers the video settings sheet destination and creates its view model, which the quality
 * sheet also looks up.
 */
package app.timeline.bottomsheet

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.navhost.routes.addComposable as bottomSheet
import app.navigation.routes.StatusVideoQualitySheetDestination
import app.navigation.routes.VideoSettingsSheetRoute
import app.navigation.routes.VideoSpeedSheetRoute

internal fun NavGraphBuilder.videoSettingsBottomSheetDestination(navController: NavController) {
    bottomSheet(VideoSettingsSheetRoute) {
        // The view model is scoped to this back stack entry, so the quality sheet can find it by
        // this route while this sheet stays on the stack.
        val viewModel = hiltViewModel<VideoSettingsBottomSheetViewModel>()

        // The quality and speed destinations are the routes this sheet can open.
        VideoSettingsBottomSheetNew.Route(
            viewModel,
            StatusVideoQualitySheetDestination,
            VideoSpeedSheetRoute,
            onDismiss = {
                navController.popBackStack()
            }
        )
    }
}
