/*
 * Registers the video speed sheet as a navigation destination and renders it. The destination
 * reuses the view model owned by the video settings sheet's back stack entry, so both sheets read
 * the same item. If that entry is gone, the sheet pops itself instead of showing. Screen shows an
 * empty state for a null item and a speed picker only for standard videos. Choosing a speed
 * applies it through the video manager and dismisses the sheet.
 */
package app.timeline.bottomsheet

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.navhost.routes.addComposable as bottomSheet
import app.navigation.routes.VideoSettingsSheetRoute
import app.navigation.routes.VideoSpeedSheetRoute
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.chat.model.MediaItem
import app.chat.model.StandardVideoItem
import locals.LocalVideoManager as LocalVideoPlayerManager
import app.ui.basic.PrimaryEmptyState as emitPrimaryEmptyState
import app.compose.ComposeConstants
import app.video.bottomsheet.VideoSpeedSettingsBottomSheet as VideoSpeedSettingsBottomSheetImpl
import app.video.player.VideoPlayerManager
import com.torletor.core.data.models.VideoSpeed

fun NavGraphBuilder.videoSpeedBottomSheetDestination(
    navController: NavHostController,
) {
    bottomSheet(VideoSpeedSheetRoute) {
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
        // The view model is shared with the video settings sheet's back stack entry
        val parentEntry = remember(viewModelStoreOwner) {
            runCatching { navController.getBackStackEntry(VideoSettingsSheetRoute.route()) }.getOrNull()
        }

        val viewModel =
            parentEntry?.let { hiltViewModel<VideoSettingsBottomSheetViewModel>(parentEntry) }

        viewModel?.let {
            VideoSpeedsBottomSheetNew.Route(it) { navController.popBackStack() }
        } ?: LaunchedEffect(Unit) {
            navController.popBackStack()
        }
    }
}

internal object VideoSpeedsBottomSheetNew : ComposeConstants() {

    @Composable
    fun Route(viewModel: VideoSettingsBottomSheetViewModel, onDismiss: () -> Unit) {
        val viewStateHolder by viewModel.uiState.collectAsState()
        Screen(viewStateHolder.videoItem, onDismiss)
    }

    @Composable
    fun Screen(item: MediaItem?, onDismiss: () -> Unit) {
        when (item) {
            null -> emitPrimaryEmptyState()
            else -> {
                val player: VideoPlayerManager = LocalVideoPlayerManager.current
                val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Expanded)
                if (item is StandardVideoItem) {
                    VideoSpeedSettingsBottomSheetImpl(
                        sheetState = sheetState,
                        availableSpeeds = VideoSpeed.values().toList(),
                        currentVideoSpeed = item.videoSpeed,
                        onVideoSpeedClick = remember(player, onDismiss) {
                            { speed: VideoSpeed ->
                                player.setSpeed(speed)
                                onDismiss()
                            }
                        },
                        onDismiss = onDismiss,
                    )
                }
            }
        }
    }
}
