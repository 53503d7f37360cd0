/*
 * Bundles the six bookmark use cases into one value that, as a data class, compares them by
 * equality.
 */
package bookmarks

data class BookmarksInteractors(
    val getAllBookmarks: GetAllBookmarks,
    val fetchAllBookmarks: FetchAllBookmarks,
    val fetchAllBookmarksNext: FetchAllBookmarksNext,
    val removeAllBookmarks: RemoveAllBookmarks,
    val removeBookmark: RemoveBookmark,
    val getBookmarkCount: GetBookmarkCount
)
