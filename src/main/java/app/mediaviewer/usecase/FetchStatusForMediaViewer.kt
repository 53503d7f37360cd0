/*
 * Loads one status and, on success, filters its media, wraps it as a feed item, applies
 * relationships, writes it to the viewer's timeline and records metadata. On failure it clears the
 * repository and returns the failure. Metadata is written last, after the timeline write.
 */
package app.mediaviewer.usecase

import app.data.repository.MediaViewerMetadata
import app.data.repository.MediaViewerRepository
import app.feed.items.AdResultItem
import app.mediaviewer.MediaViewerViewModel
import app.support2.Failure
import app.support2.failure
import com.torletor.core.data.models.TruthStatus
import app.support2.TruthResult
import app.usecase.status.StatusRelationshipApplier
import timeline.TimelineRepository

/**
 * 加载 status，写入 MediaViewer 的时间线并设置 metadata；失败时清空缓存。
 */
class FetchStatusForMediaViewer(
    private val mediaViewerRepository: MediaViewerRepository,
    private val timelineRepository: TimelineRepository,
    private val setupStatusOverlays: StatusRelationshipApplier,
) {
    suspend operator fun invoke(statusId: String, focusedMediaId: String?): TruthResult<Unit> {
        // Any value that is not a Failure is cast to TruthStatus in the else branch.
        when (val result = mediaViewerRepository.fetchStatus(statusId).value) {
            is Failure -> {
                // Clearing here means a failed load leaves no earlier metadata behind.
                mediaViewerRepository.clear()
                return TruthResult.failure(result.failure)
            }

            else -> {
                val status = result as TruthStatus
                // startIndex counts only attachments whose type is in supportedMediaTypes.
                val mediaAttachments = status.mediaAttachments
                    .filter { MediaViewerViewModel.supportedMediaTypes.contains(it.type) }

                // 找不到聚焦的媒体时从第一个开始
                val index = mediaAttachments.indexOfFirst { it.id == focusedMediaId }.let {
                    // Example: a null or unmatched focusedMediaId makes indexOfFirst return -1, so
                    // the index is 0. A match at the third supported attachment gives 2.
                    if (it < 0) 0 else it
                }

                val outer = AdResultItem(status)
                setupStatusOverlays.applyRelationships(outer)

                // GetMediaViewerStatus observes this same key, so the two must stay equal.
                timelineRepository.addStatuses(
                    MediaViewerViewModel::class.java.simpleName,
                    listOf(outer),
                )

                // If metadata were set before addStatuses, GetMediaViewerStatus could see a
                // statusId with no matching status and clear the cache.
                mediaViewerRepository.setMetadata(MediaViewerMetadata(statusId, index))
                return TruthResult.success(Unit)
            }
        }
    }
}
