package bookmarks

import kotlinx.coroutines.flow.StateFlow as C0_2
import app.data.repository.BookmarksRepository

class GetBookmarkCount(
    private val bookmarksRepository: BookmarksRepository
) {
    /**
     * Returns the repository value as is, without caching or mapping it.
     */
    operator fun invoke(): C0_2<Int> {
        return bookmarksRepository.bookmarkCount
    }
}
