/*
 * Exposes the repository's bookmark count as a StateFlow, so collectors get the latest value at
 * once.
 */
package bookmarks

import kotlinx.coroutines.flow.StateFlow
import app.data.repository.BookmarksRepository

class GetBookmarkCount(
    private val bookmarksRepository: BookmarksRepository
) {
    operator fun invoke(): StateFlow<Int> {
        return bookmarksRepository.bookmarkCount
    }
}
