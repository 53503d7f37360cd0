/*
 * Removes all bookmarks through the repository and, only on success, clears the cached bookmarks
 * timeline, so a failure keeps the shown list intact.
 */
package bookmarks

import app.data.repository.BookmarksRepository
import app.support2.TruthResult
import timeline.TimelineRepository

class RemoveAllBookmarks(
    private val bookmarksRepository: BookmarksRepository,
    private val timelineRepository: TimelineRepository
) {
    suspend fun invoke(): TruthResult<Unit> {
        return bookmarksRepository.removeAllBookmarks().also {
            if (!it.isFailure) {
                timelineRepository.clearTimeline("bookmarks_timeline_id")
            }
        }
    }
}
