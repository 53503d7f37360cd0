/*
 * Models what the media viewer can show: a loading placeholder, one image URL, a list of
 * attachments or a status, each carrying the index of the item to open first.
 */
package app.mediaviewer

import app.common.base.UiState
import app.feed.items.TruthStatusState
import com.torletor.core.data.models.MediaAttachment

sealed class MediaViewerContent(open val startIndex: Int) : UiState {
    data object Loading : MediaViewerContent(startIndex = 0)

    /**
     * A single image has only one position, so its start index is fixed at 0, as it is for
     * Loading.
     */
    data class ImageUrl(
        val imageUrl: String,
    ) : MediaViewerContent(startIndex = 0)

    data class MediaAttachments(
        val media: List<MediaAttachment>,
        override val startIndex: Int,
    ) : MediaViewerContent(startIndex = startIndex)

    data class Status(
        val truthStatus: TruthStatusState,
        override val startIndex: Int,
    ) : MediaViewerContent(startIndex = startIndex)
}
