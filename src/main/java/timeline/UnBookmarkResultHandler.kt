/*
 * Reports the outcome of removing a bookmark to a suspended caller, broadcasting an unbookmarked
 * event before resuming on success.
 */
package timeline

import app.data.StatusEvent
import app.support2.Failure
import app.support2.TruthResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class UnBookmarkResultHandler(
    private val result: TruthResult<Unit>,
    private val repository: TimelineRepository,
    private val statusId: String,
    private val resultEmitter: Continuation<TruthResult<*>>
) {
    suspend fun run() {
        // A null error means success; otherwise the error is wrapped in Failure and no status
        // event is emitted.
        when (val error = result.errorOrNull()) {
            null -> {
                repository.statusUpdates.emit(StatusEvent.Bookmarked(statusId, false))
                resultEmitter.resume(TruthResult(Unit))
            }

            else -> {
                resultEmitter.resume(TruthResult(Failure(error)))
            }
        }
    }
}
