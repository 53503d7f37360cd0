/*
 * Shows a video-quality picker for the video held by a video settings view model. Route collects
 * that view model's UI state and passes the video item to Screen. Screen shows the picker for a
 * StandardVideoItem and the empty state when the item is null. Picking a quality applies it
 * through the video manager from the composition local, then dismisses.
 */
package app.timeline.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.chat.model.MediaItem
import app.chat.model.StandardVideoItem
import screens.BaseScreen as ComposeScreen
import locals.LocalVideoManager as LocalVideoPlayerManager
import app.ui.basic.PrimaryEmptyState as primaryEmptyState
import app.video.bottomsheet.VideoQualitySettingsBottomSheet as qualitySettingsSheet

internal object VideoQualityBottomSheetNew : ComposeScreen() {

    @Composable
    fun Route(
        viewModel: VideoSettingsBottomSheetViewModel,
        onDismiss: () -> Unit,
    ) {
        val state by viewModel.uiState.collectAsState()

        Screen(
            videoItem = state.videoItem,
            onDismiss = onDismiss
        )
    }

    @Composable
    fun Screen(
        videoItem: MediaItem?,
        onDismiss: () -> Unit
    ) {
        // Falls back to the empty state when there is no video item.
        videoItem?.let { item ->
            val currentVideoManager = LocalVideoPlayerManager.current
            // Any other non-null item shows nothing: the let block returns Unit, which is not
            // null, so the empty-state fallback is skipped.
            if (item is StandardVideoItem) {
                val videoQualities = item.availableQualities()
                val currentQuality = item.videoQuality
                qualitySettingsSheet(
                    availableQualities = videoQualities,
                    currentQuality = currentQuality,
                    onDismiss = onDismiss,
                    onVideoQualityClick = { qualityItem ->
                        currentVideoManager.setQuality(qualityItem)

                        onDismiss()
                    },
                )
            }
        } ?: primaryEmptyState()
    }

}
