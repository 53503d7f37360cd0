package timeline

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes [continuation] with this result's value, or with its exception if the result failed.
 */
internal fun Result<Unit>.success(continuation: Continuation<Unit>) {
    val error = exceptionOrNull()
    // A failed result resumes exceptionally, passing on the exact exception it holds.
    if (error != null) {
        continuation.resumeWithException(error)
    } else {
        // Only a successful result resumes normally.
        continuation.resume(Unit)
    }
}
