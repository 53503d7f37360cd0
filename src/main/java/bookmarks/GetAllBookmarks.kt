package bookmarks

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import app.chat.model.Identified
import app.data.repository.BookmarksRepository
import timeline.TimelineRepository

class GetAllBookmarks(
    private val bookmarksRepository: BookmarksRepository,
    private val timelineRepository: TimelineRepository
) {
    operator fun invoke(): Flow<List<Identified>> {
        // Emits again whenever the id list or the cached timeline changes. Nothing is emitted
        // until both flows have emitted once.
        return combine(
            bookmarksRepository.bookmarkIds,
            timelineRepository.observeTimeline("bookmarks_timeline_id")
        ) { ids, timeline ->
            // Keeps the order of the bookmark ids and skips ids without a loaded item
            val cache = timeline.associateBy { it.id }
            // For example, ids [a, b, c] with only a and c cached give [a, c].
            ids.mapNotNull { cache[it] }
        }
    }
}
