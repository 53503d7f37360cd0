package bookmarks

import com.torletor.core.data.models.TruthStatus
import app.feed.items.AdResultItem
import app.paging2.PagedResponse
import app.data.repository.BookmarksRepository
import app.support2.TruthResult
import timeline.TimelineRepository

class FetchAllBookmarks(
    private val bookmarksRepository: BookmarksRepository,
    private val timelineRepository: TimelineRepository
) {
    suspend fun invoke(limit: Int): TruthResult<PagedResponse<TruthStatus>> {
        return bookmarksRepository.fetchBookmarksPage(limit).also {
            if (it.isFailure.not()) {
                // Only a successful page is written to the shared bookmarks timeline that
                // GetAllBookmarks observes. A failed result is returned unchanged.
                timelineRepository.addStatuses("bookmarks_timeline_id", it.payload.map { AdResultItem(it, 6) })
            }
        }
    }
}
