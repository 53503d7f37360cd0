/*
 * Emits again whenever either the repository metadata or the viewer's timeline changes. Each time,
 * it looks up the status that the metadata names. When metadata exists but the timeline lacks that
 * status, clear() runs as a side effect, and the emission still reaches collectors.
 */
package app.mediaviewer.usecase

import app.chat.model.Identified
import app.data.repository.MediaViewerMetadata
import app.data.repository.MediaViewerRepository
import app.feed.items.TruthStatusState
import app.mediaviewer.MediaViewerViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import timeline.TimelineRepository

/**
 * 合并 MediaViewer 的 metadata 与其时间线，得到当前 status 及起始位置。
 * metadata 非空但找不到对应 status 时清空缓存。
 */
class GetMediaViewerStatus(
    private val mediaViewerRepository: MediaViewerRepository,
    private val timelineRepository: TimelineRepository,
) {
    operator fun invoke(): Flow<MediaViewerStatusWithMetadata> =
        combine(
            mediaViewerRepository.metadata,
            timelineRepository.observeTimeline(MediaViewerViewModel::class.java.simpleName),
        ) { m, s -> MediaViewerStatusTransform.transform(m, s) }
            .onEach {
                // Null metadata is the idle case and causes no clear. Only a known statusId with
                // no status found does.
                if (it.statusState == null && it.metadata != null) {
                    mediaViewerRepository.clear()
                }
            }

    private object MediaViewerStatusTransform {
        suspend fun transform(
            metadata: MediaViewerMetadata?,
            timeline: List<Identified>,
        ): MediaViewerStatusWithMetadata {
            // Only TruthStatusState items are indexed. If two share an id, associateBy keeps the
            // last one.
            val statusById = timeline
                .filterIsInstance<TruthStatusState>()
                .associateBy { it.status.id }
            // Example: null metadata gives a null status and startIndex 0. Metadata ("42", 3) with
            // no status "42" gives a null status and startIndex 3.
            val statusState = metadata?.statusId?.let { statusById[it] }
            return MediaViewerStatusWithMetadata(
                statusState = statusState,
                startIndex = metadata?.startIndex ?: 0,
                metadata = metadata,
            )
        }
    }
}
