/*
 * Bundles the four media viewer use cases so they can be passed as one dependency.
 */
package app.mediaviewer.usecase

data class MediaViewerInteractors(
    val fetchStatusForMediaViewer: FetchStatusForMediaViewer,
    val fetchChatMessageForMediaViewer: FetchChatMessageForMediaViewer,
    val getMediaViewerStatus: GetMediaViewerStatus,
    val clearMediaViewerCache: ClearMediaViewerCache,
)
