package app.timeline.bottomsheet

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

/**
 * A video's settings sheet (the settings button of an inline video opens it), and the speed and
 * quality sheets it leads to, which share its view model.
 */
fun NavGraphBuilder.videoSettingsSheetDestinations(navController: NavHostController) {
    videoSettingsBottomSheetDestination(navController)
    videoSpeedBottomSheetDestination(navController)
    videoQualityBottomSheetDestination(navController)
}
