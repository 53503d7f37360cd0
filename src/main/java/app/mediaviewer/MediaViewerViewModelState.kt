/*
 * Collects the viewer's loaded data and reduces it to a single MediaViewerContent, choosing a
 * status, then attachments, then an image URL, and otherwise loading.
 */
package app.mediaviewer

import app.common.base.ViewModelState
import app.feed.items.TruthStatusState
import com.torletor.core.data.models.MediaAttachment

data class MediaViewerViewModelState(
    val startIndex: Int = 0,
    val truthStatus: TruthStatusState? = null,
    val mediaAttachments: List<MediaAttachment>? = null,
    val imageUrl: String? = null,
) : ViewModelState {
    /**
     * The first non-null field wins. A state holding both a status and attachments yields Status.
     * An empty but non-null attachment list yields MediaAttachments with no media, not Loading.
     */
    override fun toUiState(): MediaViewerContent = when {
        truthStatus != null -> MediaViewerContent.Status(
            truthStatus = truthStatus,
            startIndex = startIndex
        )

        mediaAttachments != null -> MediaViewerContent.MediaAttachments(
            media = mediaAttachments,
            startIndex = startIndex
        )

        imageUrl != null -> MediaViewerContent.ImageUrl(imageUrl)

        else -> MediaViewerContent.Loading
    }
}
