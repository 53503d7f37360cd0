/*
 * Holds the media item shown by the settings and speed sheets, identified by an id taken from
 * navigation arguments. Construction looks the item up once on the video manager and shows a
 * generic error if it is absent. It then follows the manager's keyed item map so later changes
 * replace the item.
 */
package app.timeline.bottomsheet

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import app.R
import app.chat.model.MediaItem
import app.common.base.BaseViewModel
import infobar.InfoBarController
import relationships.UserRelationshipsCache
import app.session.SessionManager
import app.video.player.VideoPlayerManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
internal class VideoSettingsBottomSheetViewModel @Inject constructor(
    private val infoBarManager: InfoBarController,
    override var sessionManager: SessionManager,
    override var userRelationshipsCache: UserRelationshipsCache,
    videoManager: VideoPlayerManager,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<VideoSettingsBottomSheetUiState, VideoSettingsBottomSheetViewModelState>() {
    /**
     * The argument is Uri-decoded before it is used as the lookup key, and a missing argument
     * falls back to an empty id.
     */
    private val videoItemId = savedStateHandle.get<String>("videoItemId")?.let { Uri.decode(it) } ?: ""
    override val stateFlow = MutableStateFlow(VideoSettingsBottomSheetViewModelState())
    private val uiStateFlow get() = stateFlow

    init {
        videoManager.videoItemFor(videoItemId)?.let { videoItem ->
            uiStateFlow.update {
                it.withVideoItem(videoItem)
            }
        } ?: infoBarManager.showInfoBar(R.string.generic_err)

        launch {
            // Each emission overwrites the item with the map entry for this id. An emission
            // without that id resets the item to null, and the sheets then fall back to their
            // empty state.
            videoManager.centerIndexFlowGetter().collect { videoItems: Map<String, MediaItem> ->
                val videoItem = videoItems[videoItemId]
                uiStateFlow.update {
                    it.withVideoItem(videoItem)
                }
            }
        }
    }
}
