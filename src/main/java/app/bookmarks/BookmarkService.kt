/*
 * Suspending contract for bookmarking a status, removing one or all bookmarks, and reading
 * bookmarks as paged results: a first page sized by limit, then later pages fetched from urlNext.
 */
package app.bookmarks

import app.paging2.ApiResponse
import app.paging2.PagedResponse
import com.torletor.core.data.models.TruthStatus

interface BookmarkService {

    suspend fun bookmark(statusId:String) : ApiResponse<Unit>

    suspend fun getAllBookmarks( limit: Int): ApiResponse<PagedResponse<List<TruthStatus>>>

    suspend fun getAllBookmarksNext(urlNext:String ) : ApiResponse<PagedResponse<List<TruthStatus>>>

    suspend fun removeAllBookmarks(): ApiResponse<Unit>

    suspend fun removeBookmark( statusId: String): ApiResponse<Unit>
}
