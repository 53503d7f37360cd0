/*
 * Registers the video speed sheet destination and renders it with a view model scoped to the video
 * settings sheet's back stack entry. The render step finds that entry, gets the view model for it
 * through Hilt, and then either shows the speeds sheet or pops itself.
 */
package app.video.fullscreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.ColumnScope
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.navhost.routes.addComposable as bottomSheet
import app.navigation.routes.VideoSettingsSheetDestination
import app.navigation.routes.VideoSpeedSheetDestination
import app.timeline.bottomsheet.VideoSettingsBottomSheetViewModel
import app.timeline.bottomsheet.VideoSpeedsBottomSheetNew as VideoSpeedsBottomSheet

public fun NavGraphBuilder.fullscreenVideoSpeedBottomSheetDestination(navController: NavController): Unit {
  bottomSheet(VideoSpeedSheetDestination) { backStackEntry ->
    renderSpeedBottomSheet(navController, backStackEntry)
  }
}

@Composable
private fun ColumnScope.renderSpeedBottomSheet(navController: NavController,
    backStackEntry: NavBackStackEntry): Unit {
  // Shares the view model of the video settings sheet; without that entry the sheet closes itself.
  val parentBackStackEntry = remember(LocalViewModelStoreOwner.current) {
    // getBackStackEntry throws when the route is not on the back stack, and runCatching turns that
    // into null. The lookup is remembered for each view model store owner.
    runCatching {
      navController.getBackStackEntry(route = VideoSettingsSheetDestination.route())
    }.getOrNull()
  }
  val viewModel = parentBackStackEntry?.let {
    hiltViewModel<VideoSettingsBottomSheetViewModel>(it)
  }
  if (viewModel == null) {
    // The pop runs in an effect keyed on Unit, so it happens once after composition rather than
    // during it.
    LaunchedEffect(Unit) {
      navController.popBackStack()
    }
  } else {
    // Both dismissing the sheet and finishing with it pop this destination.
    val onDismiss: () -> Unit = { navController.popBackStack() }
    VideoSpeedsBottomSheet.Route(viewModel, onDismiss)
  }
}
