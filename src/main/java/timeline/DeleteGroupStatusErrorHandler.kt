package timeline

import app.paging2.ApiFlow
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.common.error.ErrorCode
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import util.reportError

/**
 * Error handler for deleteGroupStatus() that removes the status from the timelines
 * when the server reports it as not found, then resumes with the base error.
 */
internal fun ApiFlow.DefaultError.handleDeleteGroupStatusError(
    repository: TimelineRepository,
    statusId: String,
    continuation: Continuation<Unit>
) {
    val error = baseError
    val notFoundCodes = setOf(ErrorCode.NotFound)
    // Errors of any other type skip the local cleanup and only fail the caller.
    val truthErrors = error as? TruthErrors
    // Only the first not-found entry is reported, even if several were returned.
    val notFound = truthErrors?.errors?.firstOrNull { it.code in notFoundCodes }
    if (notFound != null) {
        reportError(notFound)
        // The caller still receives the error after this removal.
        repository.removeStatusFromTimelines(statusId)
    }
    continuation.resumeWithException(error)
}
