/*
 * Carries the current media item, null until one is set, and maps it one-to-one onto the UI state.
 */
package app.timeline.bottomsheet

import app.chat.model.MediaItem
import app.common.base.ViewModelState

internal data class VideoSettingsBottomSheetViewModelState(val videoItem: MediaItem? = null) :
    ViewModelState {
    /**
     * Returns a modified copy so that the state flow receives a new value.
     */
    fun withVideoItem(videoItem: MediaItem?) = copy(videoItem = videoItem)

    override fun toUiState(): VideoSettingsBottomSheetUiState {
        return VideoSettingsBottomSheetUiState(videoItem)
    }
}
