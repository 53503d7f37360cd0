/*
 * Wraps the bookmarks repository and declares no members of its own.
 */
package bookmarks

import app.data.repository.BookmarksRepository

class RemoveBookmark(
    private val bookmarksRepository: BookmarksRepository
)
