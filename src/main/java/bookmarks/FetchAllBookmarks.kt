/*
 * Loads the first page of up to limit bookmarks and returns the repository result unchanged. On
 * success, the statuses are also cached in the bookmarks timeline.
 */
package bookmarks

import com.torletor.core.data.models.TruthStatus
import app.feed.items.AdResultItem
import app.paging2.PagedResponse
import app.data.repository.BookmarksRepository
import app.support2.TruthResult
import app.support2.getOrNull
import timeline.TimelineRepository

class FetchAllBookmarks(
    private val bookmarksRepository: BookmarksRepository,
    private val timelineRepository: TimelineRepository
) {
    suspend fun invoke(limit: Int): TruthResult<PagedResponse<List<TruthStatus>>> {
        return bookmarksRepository.fetchBookmarks(limit).also {
            if (it.isFailure.not()) {
                // Each status is wrapped as a feed item under the same timeline id that
                // GetAllBookmarks observes.
                timelineRepository.addStatuses("bookmarks_timeline_id", it.getOrNull()!!.payload.map { AdResultItem(it) })
            }
        }
    }
}
