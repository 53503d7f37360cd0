/*
 * Builds the video settings sheet from item data and wires its three row clicks to actions. The
 * speed and quality rows navigate to a sheet route built from the video item id, and the route is
 * chosen by the runtime type of the given destination. The sound row notifies the player manager
 * and then dismisses the sheet. The speed and quality rows appear only when their lists are
 * non-empty, and the lists' contents are not otherwise used here.
 */
package app.video.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import locals.LocalNavHandler
import app.navhost.NavHandler
import app.navigation.routes.StatusVideoQualitySheetDestination
import app.navigation.routes.VideoQualitySheetDestination
import app.navigation.routes.VideoSpeedSheetDestination
import app.navigation.routes.VideoSpeedSheetRoute
import app.navhost.routes.NavRoute
import androidx.compose.material.ModalBottomSheetState
import app.video.player.VideoPlayerManager
import com.torletor.core.data.models.VideoQuality
import com.torletor.core.data.models.VideoSpeed

@Composable
fun VideoSettingsBottomSheetContent(
    videoItemId: String,
    videoQualityDestination: NavRoute,
    videoSpeedDestination: NavRoute,
    availableQualities: List<VideoQuality>,
    availableSpeeds: List<VideoSpeed>,
    controller: VideoPlayerManager,
    sheetState: ModalBottomSheetState,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val navHandler = LocalNavHandler.current
    val hasQualities = availableQualities.isNotEmpty()
    val hasSpeeds = availableSpeeds.isNotEmpty()
    // Each handler is remembered against the inputs it captures, so a new destination, nav handler
    // or item id yields a fresh lambda instead of a stale one.
    val onSpeedClick = remember(videoSpeedDestination, navHandler, videoItemId) {
        { dispatchSpeedNavigation(videoSpeedDestination, navHandler, videoItemId) }
    }
    val onQualityClick = remember(videoQualityDestination, navHandler, videoItemId) {
        { dispatchQualityNavigation(videoQualityDestination, navHandler, videoItemId) }
    }
    VideoSettingsBottomSheet(
        onVideoSpeedClick = onSpeedClick,
        onVideoQualityClick = onQualityClick,
        onToggleSoundClick = remember(controller, onDismiss) {
            { runDismiss(controller, onDismiss) }
        },
        sheetState = sheetState,
        showQualities = hasQualities,
        showSpeeds = hasSpeeds,
        onDismiss = onDismiss,
        modifier = modifier,
    )
}

private fun dispatchQualityNavigation(
    destination: NavRoute,
    navHandler: NavHandler,
    videoItemId: String,
) {
    // Only these two destination types lead to navigation, and any other NavRoute makes the tap do
    // nothing. Both calls pass null as the second navigate argument.
    when (destination) {
        is StatusVideoQualitySheetDestination ->
            navHandler.navigate(StatusVideoQualitySheetDestination.StatusVideoQualitySheetRoute(videoItemId), null)
        is VideoQualitySheetDestination ->
            navHandler.navigate(VideoQualitySheetDestination.VideoQualitySheetRoute(videoItemId), null)
        else -> Unit
    }
}

private fun dispatchSpeedNavigation(
    destination: NavRoute,
    navHandler: NavHandler,
    videoItemId: String,
) {
    // Speed follows the same scheme: a VideoSpeedSheetDestination or a VideoSpeedSheetRoute each
    // picks its own route type wrapping the item id, and anything else is ignored.
    when (destination) {
        is VideoSpeedSheetDestination ->
            navHandler.navigate(VideoSpeedSheetDestination.VideoSpeedSheetRoute(videoItemId), null)
        is VideoSpeedSheetRoute ->
            navHandler.navigate(VideoSpeedSheetRoute.VideoSpeedSheetInstance(videoItemId), null)
        else -> Unit
    }
}

// Handles the sound item: notifies the controller, then closes the sheet.
private fun runDismiss(controller: VideoPlayerManager, onDismiss: () -> Unit) {
    // The controller is notified before onDismiss runs, so the mute change is issued while the
    // sheet is still shown.
    controller.onMuteChanged()
    onDismiss()
}
