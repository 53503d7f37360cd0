/*
 * Loads what the media viewer shows from navigation arguments kept in the SavedStateHandle and
 * accumulates it in one MediaViewerViewModelState flow. One coroutine follows a status stream from
 * the interactors for the whole lifetime of the view model. A second coroutine runs one-off loads
 * in order: a status fetch, then a chat message whose attachments are filtered to supported types,
 * then the image URL. The shared media cache in the interactors is cleared when the view model is
 * cleared.
 */
package app.mediaviewer

import androidx.lifecycle.SavedStateHandle
import app.common.base.LegacyTimelineViewModel
import app.common.savedstate.getValue
import app.mediaviewer.usecase.MediaViewerInteractors
import app.support2.onFailure
import app.usecase.status.IsStatusUnavailable
import app.usecase.status.OverflowNavigationGuard
import app.video.player.VideoPlayerManager
import com.torletor.core.data.models.MediaAttachment
import com.torletor.core.data.models.TruthMediaType
import infobar.InfoBarController as InfoBarManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MediaViewerViewModel(
    private val interactors: MediaViewerInteractors,
    private val confirmStatusInCache: IsStatusUnavailable,
    val validateStatusForOverflowNavigation: OverflowNavigationGuard,
    savedStateHandle: SavedStateHandle,
    videoManager: VideoPlayerManager,
    infoBarManager: InfoBarManager,
) : LegacyTimelineViewModel<MediaViewerContent, MediaViewerViewModelState>(
    videoManager = videoManager,
    infoBarManager = infoBarManager,
) {
    /**
     * Every coroutine below changes this flow only through update, so concurrent writes from the
     * two coroutines do not lose fields.
     */
    private val state = MutableStateFlow(MediaViewerViewModelState())
    override val stateFlow = state

    init {
        // If not null, the ID of a media attachment to start from.
        val focusedMediaId: String? by savedStateHandle

        // If not null, the URL of an image to display.
        val mediaUrl: String? by savedStateHandle

        // If not null, the ID of a status whose media attachments are displayed.
        val statusId: String? by savedStateHandle

        // If not null, the IDs of a chat and of one of its messages whose media attachments are displayed.
        val chatId: String? by savedStateHandle
        val chatMessageId: String? by savedStateHandle

        // Each emission overwrites startIndex and truthStatus. Because toUiState checks
        // truthStatus first, a status shown here takes priority over chat attachments.
        launch {
            interactors.getMediaViewerStatus().collect { status ->
                state.update {
                    it.copy(
                        startIndex = status.startIndex,
                        truthStatus = status.statusState,
                    )
                }
            }
        }

        launch {
            // An empty ID is treated like a missing one. Only a failure is handled here, and the
            // success value is ignored.
            statusId?.takeIf { it.isNotEmpty() }?.let { id ->
                interactors.fetchStatusForMediaViewer(
                    statusId = id,
                    focusedMediaId = focusedMediaId
                ).onFailure { error ->
                    handleError(error, infoBarManager)
                }
            }

            if (!chatId.isNullOrEmpty() && !chatMessageId.isNullOrEmpty()) {
                val errorOrMessage = interactors.fetchChatMessageForMediaViewer(
                    chatId = chatId!!,
                    messageId = chatMessageId!!
                )

                errorOrMessage.onSuccess { message ->
                    val filteredMedia = message.mediaAttachments?.filteredIfUnsupported()
                        ?: emptyList()
                    // The index points into the filtered list. If the focused ID matches the
                    // second kept attachment, the result is 1. A null or unmatched ID gives -1,
                    // which falls back to 0.
                    val focusedMediaIndex = filteredMedia.indexOfFirst { it.id == focusedMediaId }
                        .takeIf { it >= 0 }
                        ?: 0
                    state.update {
                        it.copy(
                            startIndex = focusedMediaIndex,
                            mediaAttachments = filteredMedia,
                            imageUrl = mediaUrl,
                        )
                    }
                }.onFailure { err -> handleError(err, infoBarManager) }
            }

            // This runs only after both fetches above have finished, since they are in the same
            // coroutine. It sets imageUrl even if the chat branch already set it.
            mediaUrl?.let { state.update { it.copy(imageUrl = mediaUrl) } }
        }
    }

    override fun onCleared() {
        super.onCleared()
        interactors.clearMediaViewerCache()
    }

    companion object {
        /**
         * The media types handled by the viewer.
         */
        val supportedMediaTypes = listOf(
            TruthMediaType.Image,
            TruthMediaType.Gif,
            TruthMediaType.GifV
        )

        /**
         * Keeps the list length and positions and puts null in place of each unsupported
         * attachment. For example, an image, an unsupported type and a gif become the image, null
         * and the gif.
         */
        fun List<MediaAttachment>.mappedToNullIfUnsupported() = map { attachment ->
            if (attachment.type in supportedMediaTypes) attachment else null
        }

        /**
         * Drops unsupported attachments entirely, so the positions of the remaining items shift
         * down.
         */
        fun List<MediaAttachment>.filteredIfUnsupported() =
            this.mappedToNullIfUnsupported().filterNotNull()
    }
}
