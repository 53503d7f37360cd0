/*
 * Loads the next bookmarks page from the given cursor and returns the repository result unchanged.
 * A failed result leaves the timeline untouched.
 */
package bookmarks

import com.torletor.core.data.models.TruthStatus
import app.feed.items.AdResultItem
import app.paging2.PagedResponse
import app.data.repository.BookmarksRepository
import app.support2.TruthResult
import app.support2.getOrNull
import timeline.TimelineRepository

class FetchAllBookmarksNext(
    private val bookmarksRepository: BookmarksRepository,
    private val timelineRepository: TimelineRepository
) {
    suspend fun invoke(urlNext: String): TruthResult<PagedResponse<List<TruthStatus>>> {
        return bookmarksRepository.fetchBookmarks(cursor = urlNext).also {
            if (it.isFailure.not()) {
                // Assumes a non-failure result always holds a page. Its statuses are appended to
                // the timeline that FetchAllBookmarks already filled.
                timelineRepository.addStatuses("bookmarks_timeline_id", it.getOrNull()!!.payload.map { AdResultItem(it) })
            }
        }
    }
}
