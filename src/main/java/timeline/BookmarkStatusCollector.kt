package timeline

import app.api.deferred.ApiCalls
import kotlin.coroutines.Continuation

/**
 * Collector for bookmarkStatus() that resumes [continuation] with the outcome of the bookmark request.
 */
internal suspend fun TimelineRepository.bookmarkStatus(
    statusId: String,
    scope: ApiCalls,
    continuation: Continuation<Unit>
) {
    scope.setOnError { handleBookmarkStatusError(continuation) }
    val result = bookmarksRepository.addBookmark(statusId)
    // Resumes through the result's own success check, so a failed bookmark still fails the caller.
    scope.setOnSuccess { result.success(continuation) }
}
