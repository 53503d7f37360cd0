package timeline

import app.paging2.ApiFlow
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.common.error.ErrorCode
import com.torletor.core.data.models.TruthStatus
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import util.reportError

/**
 * Error handler for deleteStatus() that removes the status from the timelines
 * when the server reports it as not found, then resumes with the base error.
 */
internal fun ApiFlow.DefaultError.handleDeleteStatusError(
    repository: TimelineRepository,
    statusId: String,
    continuation: Continuation<TruthStatus>
) {
    val error = baseError
    val notFoundCodes = setOf(ErrorCode.NotFound)
    // Errors of any other type skip the local cleanup and only fail the caller.
    val truthErrors = error as? TruthErrors
    // Only the first not-found entry is reported, even when several are present.
    val notFound = truthErrors?.errors?.firstOrNull { it.code in notFoundCodes }
    if (notFound != null) {
        reportError(notFound)
        // Removal does not swallow the error; the caller is still resumed with it.
        repository.removeStatusFromTimelines(statusId)
    }
    continuation.resumeWithException(error)
}
