package timeline

import app.api.deferred.ApiCalls
import app.support2.TruthResult
import kotlin.coroutines.Continuation

internal class UnMuteStatusBuilder(
    private val repository: TimelineRepository,
    private val statusId: String
) {
    // Registers the error handler, runs the unmute request, then reports the updated status on success.
    suspend fun fetchAndProcess(calls: ApiCalls, resultEmitter: Continuation<TruthResult<*>>) {
        // Registered before execute, so the error path is in place when the request runs.
        calls.onError { it.unMuteErrorCollector(resultEmitter) }
        val status = calls.execute { UnMuteStatusRequest(repository = repository, statusId = statusId).execute() }
        // Handler resumes with the status returned by execute.
        calls.onSuccess { UnMuteResultHandler(repository, statusId, status, resultEmitter).run() }
    }
}
