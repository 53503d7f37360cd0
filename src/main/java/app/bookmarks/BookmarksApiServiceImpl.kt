/*
 * Implements BookmarkService by passing each call on to BookmarksApi with its arguments unchanged.
 * The three Unit calls return the API's ApiResponse as it is. The two list reads pass the API
 * result through PagedResponse.fromResponse, so callers get the paged type that the interface
 * declares.
 */
package app.bookmarks

import app.paging2.ApiResponse
import app.paging2.PagedResponse
import com.torletor.app.data.api.service.bookmarks.BookmarksApi
import com.torletor.core.data.models.TruthStatus

class BookmarksApiServiceImpl(
    private val bookmarksApi: BookmarksApi
): BookmarkService {

    override suspend fun bookmark( statusId: String): ApiResponse<Unit> {
        return bookmarksApi.bookmark(statusId)
    }

    override suspend fun getAllBookmarks(limit: Int): ApiResponse<PagedResponse<List<TruthStatus>>> {
        // let only hands the raw result to fromResponse, and nothing else is done with it.
        return bookmarksApi.getAllBookmarks(limit).let {
            PagedResponse.fromResponse(it)
        }
    }

    override suspend fun getAllBookmarksNext(urlNext: String): ApiResponse<PagedResponse<List<TruthStatus>>> {
        return bookmarksApi.getAllBookmarksNext(urlNext).let {
            PagedResponse.fromResponse(it)
        }
    }

    override suspend fun removeAllBookmarks(): ApiResponse<Unit> {
        return bookmarksApi.removeAllBookmarks()
    }

    override suspend fun removeBookmark( statusId: String): ApiResponse<Unit> {
        return bookmarksApi.removeBookmark(statusId)
    }
}
