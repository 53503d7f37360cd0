package timeline

import app.paging2.ApiFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

/**
 * Error handler for bookmarkStatus() that resumes [continuation] with the base error.
 */
internal fun ApiFlow.DefaultError.handleBookmarkStatusError(continuation: Continuation<Unit>) {
    // Every error fails the caller; nothing is retried or cleaned up here.
    continuation.resumeWithException(baseError)
}
