package app.timeline.bottomsheet

import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import app.chat.model.MediaItem
import app.chat.model.StandardVideoItem
import app.lazy.LocalVideoPlayerManager
import app.ui.basic.emitPrimaryEmptyState
import app.video.bottomsheet.VideoSpeedSettingsBottomSheetImpl
import app.video.player.VideoPlayerManager
import com.torletor.core.data.models.VideoSpeed

/**
 * Bottom sheet for picking a playback speed for the current video item.
 */
object VideoSpeedsBottomSheetNew : ComposeConstants() {

    @Composable
    fun Route(viewModel: VideoSettingsBottomSheetViewModel, onDismiss: () -> Unit) {
        // Collecting as state makes the sheet follow the latest video item emitted by the view
        // model.
        val viewStateHolder by viewModel.uiState.collectAsState()
        Screen(viewStateHolder.videoItem, onDismiss)
    }

    @Composable
    fun Screen(item: MediaItem?, onDismiss: () -> Unit) {
        // A null item shows the empty state instead of a sheet. An item that is not a
        // StandardVideoItem renders nothing.
        when (item) {
            null -> emitPrimaryEmptyState()
            else -> {
                val player: VideoPlayerManager = LocalVideoPlayerManager.current
                // Starts expanded, so the sheet opens fully without a drag.
                val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Expanded)
                if (item is StandardVideoItem) {
                    // The setSpeed callback is remembered per player and onDismiss, so it is
                    // rebuilt only when one of them changes.
                    VideoSpeedSettingsBottomSheetImpl(
                        state = sheetState,
                        speeds = VideoSpeed.values().toList(),
                        currentSpeed = item.videoSpeed,
                        setSpeed = remember(player, onDismiss) {
                            { speed: VideoSpeed ->
                                player.setSpeed(speed)
                                // The sheet closes only after the player has received the new
                                // speed.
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
