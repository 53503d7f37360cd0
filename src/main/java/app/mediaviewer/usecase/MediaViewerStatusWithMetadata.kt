/*
 * One emission of GetMediaViewerStatus: the found status or null, the start index and the raw
 * metadata.
 */
package app.mediaviewer.usecase

import app.data.repository.MediaViewerMetadata
import app.feed.items.TruthStatusState

data class MediaViewerStatusWithMetadata(
    val statusState: TruthStatusState?,
    val startIndex: Int,
    val metadata: MediaViewerMetadata?,
)
