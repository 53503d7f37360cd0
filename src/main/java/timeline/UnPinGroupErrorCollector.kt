package timeline

import app.paging2.ApiResponse
import app.support2.Failure
import app.support2.TruthResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// Passes the API error of a failed group unpin call back to the waiting caller.
internal suspend fun ApiResponse.Error.unPinGroupErrorCollector(resultEmitter: Continuation<TruthResult<*>>) {
    val error = this.error
    // Resumes the caller with a Failure; a continuation may be resumed only once.
    resultEmitter.resume(TruthResult(Failure(error)))
}
