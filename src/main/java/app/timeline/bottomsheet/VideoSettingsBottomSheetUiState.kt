/*
 * Immutable snapshot that the sheets render: the current media item, or null.
 */
package app.timeline.bottomsheet

import app.chat.model.MediaItem
import app.common.base.UiState

internal data class VideoSettingsBottomSheetUiState(
    val videoItem: MediaItem?
) : UiState
