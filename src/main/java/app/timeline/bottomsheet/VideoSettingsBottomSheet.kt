/*
 * Renders the video settings sheet for the media item held by the view model. Route collects the
 * view model's UI state and forwards the item to Screen. Screen shows an empty state for a null
 * item. Otherwise it opens an expanded modal sheet with either a full settings layout for standard
 * videos or a sound-only layout for other media.
 */
package app.timeline.bottomsheet

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.chat.model.MediaItem
import app.chat.model.StandardVideoItem
import screens.BaseScreen
import locals.LocalVideoManager as LocalVideoPlayerManager
import app.navhost.routes.NavRoute
import app.ui.basic.PrimaryEmptyState as primaryEmptyState
import app.video.bottomsheet.VideoSettingsBottomSheetContent as videoSettingsBottomSheet
import app.video.bottomsheet.VideoSettingsBottomSheet as videoSettingsContent
import com.torletor.core.data.models.VideoSpeed

internal object VideoSettingsBottomSheetNew : BaseScreen() {

    @Composable
    internal fun Route(
        viewModel: VideoSettingsBottomSheetViewModel,
        videoQualityDestination: NavRoute,
        videoSpeedDestination: NavRoute,
        onDismiss: () -> Unit
    ) {
        // collectAsState subscribes within composition, so Route recomposes whenever the view
        // model replaces its item, including with null.
        val uiState = viewModel.uiState.collectAsState()
        val uiValue = uiState.value
        val videoItem = uiValue.videoItem

        Screen(videoItem, onDismiss, videoQualityDestination, videoSpeedDestination)
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    internal fun Screen(
        item: MediaItem?,
        onDismiss: () -> Unit,
        videoQualityDestination: NavRoute,
        videoSpeedDestination: NavRoute,
    ) {
        if (item == null) {
            primaryEmptyState()
        } else {
            val videoManager = LocalVideoPlayerManager.current
            // Starting Expanded makes the sheet appear open on entry, and remember keeps the same
            // sheet state across recompositions while the item stays non-null.
            val state = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Expanded,)
            when (item) {
                is StandardVideoItem -> {
                    // Standard videos get quality and speed rows: the qualities come from the item
                    // itself, while the speeds are every VideoSpeed constant.
                    videoSettingsBottomSheet(
                        videoItemId = item.id,
                        videoQualityDestination = videoQualityDestination,
                        videoSpeedDestination = videoSpeedDestination,
                        availableQualities = item.availableQualities(),
                        availableSpeeds = VideoSpeed.entries,
                        controller = videoManager,
                        sheetState = state,
                        onDismiss = onDismiss
                    )
                }

                else -> {
                    // Any other media type hides the quality and speed rows. Toggling sound flips
                    // mute on the shared video manager before the sheet closes.
                    videoSettingsContent(
                        sheetState = state,
                        showQualities = false,
                        showSpeeds = false,
                        onVideoQualityClick = {},
                        onVideoSpeedClick = {},
                        onToggleSoundClick = {
                            videoManager.onMuteChanged()
                            onDismiss()
                        },
                        onDismiss = onDismiss,
                    )
                }

            }
        }
    }
}
