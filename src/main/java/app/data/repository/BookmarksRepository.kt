/*
 * Keeps a local mirror of the user's bookmark ids and their total count in state flows, fed by the
 * bookmark service's results. Each suspend call runs its request on the IO dispatcher and wraps
 * the ApiResponse in a TruthResult. The flows change only on success, so a failed call leaves the
 * state as it was. A page fetch replaces the id list and a cursor fetch appends to it, so the page
 * call is expected to come first. Single adds and removals adjust the list and count in place
 * rather than refetching.
 */
package app.data.repository

import app.bookmarks.BookmarkService
import app.paging2.ApiResponse
import app.paging2.PagedResponse
import app.support2.Failure
import app.support2.TruthResult
import com.torletor.core.common.di.ApplicationScope
import com.torletor.core.data.models.TruthStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class BookmarksRepository(
    private val bookmarksApiService: BookmarkService,
    @ApplicationScope private val externalScope: CoroutineScope
) {
    /**
     * Ids in the order the service returned them, with locally added ids placed in front; exposed
     * read-only as bookmarkIds.
     */
    private val mutableBookmarkIds = MutableStateFlow<List<String>>(emptyList())
    val bookmarkIds: StateFlow<List<String>> = mutableBookmarkIds.asStateFlow()

    /**
     * Holds the service's totalCount after a fetch, which can be larger than the number of ids
     * loaded so far.
     */
    private val mutableBookmarkCount = MutableStateFlow(0)
    val bookmarkCount: StateFlow<Int> = mutableBookmarkCount.asStateFlow()

    suspend fun fetchBookmarks(page: Int): TruthResult<PagedResponse<List<TruthStatus>>> =
        withContext(Dispatchers.IO) {
            when (val response = bookmarksApiService.getAllBookmarks(page)) {
                is ApiResponse.Success -> {
                    // Replaces rather than merges, so a page fetch drops any ids gathered by
                    // earlier cursor fetches.
                    mutableBookmarkIds.value = response.data.data.map { it.id }
                    mutableBookmarkCount.value = response.data.totalCount
                    TruthResult(response.data)
                }
                is ApiResponse.Error -> TruthResult(Failure(response.error))
            }
        }

    suspend fun fetchBookmarks(cursor: String): TruthResult<PagedResponse<List<TruthStatus>>> =
        withContext(Dispatchers.IO) {
            when (val response = bookmarksApiService.getAllBookmarksNext(cursor)) {
                is ApiResponse.Success -> {
                    // Appends to what is already held, so fetching the same cursor twice adds its
                    // ids twice.
                    mutableBookmarkIds.update { ids -> ids + response.data.data.map { it.id } }
                    mutableBookmarkCount.value = response.data.totalCount
                    TruthResult(response.data)
                }
                is ApiResponse.Error -> TruthResult(Failure(response.error))
            }
        }

    suspend fun bookmark(id: String): TruthResult<Unit> = withContext(Dispatchers.IO) {
        when (val response = bookmarksApiService.bookmark(id)) {
            is ApiResponse.Success -> {
                // Newly bookmarked ids go to the front of the list
                mutableBookmarkIds.update { ids -> listOf(id) + ids }
                // There is no check for an id already in the list, so bookmarking the same id
                // again adds it a second time and counts it again.
                mutableBookmarkCount.update { it + 1 }
                TruthResult(Unit)
            }
            is ApiResponse.Error -> TruthResult(Failure(response.error))
        }
    }

    suspend fun removeBookmark(id: String): TruthResult<Unit> = withContext(Dispatchers.IO) {
        when (val response = bookmarksApiService.removeBookmark(id)) {
            is ApiResponse.Success -> {
                mutableBookmarkIds.update { ids -> ids.filter { it != id } }
                // The count drops by one whether or not the id was in the local list.
                mutableBookmarkCount.update { it - 1 }
                TruthResult(Unit)
            }
            is ApiResponse.Error -> TruthResult(Failure(response.error))
        }
    }

    suspend fun removeAllBookmarks(): TruthResult<Unit> = withContext(Dispatchers.IO) {
        when (val response = bookmarksApiService.removeAllBookmarks()) {
            is ApiResponse.Success -> {
                mutableBookmarkIds.value = emptyList()
                mutableBookmarkCount.value = 0
                TruthResult(Unit)
            }
            is ApiResponse.Error -> TruthResult(Failure(response.error))
        }
    }

    /**
     * Resets only the local state and never calls the service, unlike removeAllBookmarks.
     */
    fun clearState() {
        mutableBookmarkIds.value = emptyList()
        mutableBookmarkCount.value = 0
    }

    fun reset() {
        clearState()
    }
}
