package timeline

import app.api.deferred.ApiCalls
import app.support2.TruthResult
import kotlin.coroutines.Continuation

internal class UnBookmarkStatusBuilder(
    private val repository: TimelineRepository,
    private val statusId: String
) {
    // Registers the error handler, removes the bookmark, then reports the outcome on success.
    suspend fun fetchAndProcess(calls: ApiCalls, resultEmitter: Continuation<TruthResult<*>>) {
        calls.onError { it.unBookmarkErrorCollector(resultEmitter) }
        // The removal runs directly, not inside calls.execute; the handler checks its result for
        // an error afterwards.
        val result = repository.bookmarksRepository.removeBookmark(statusId)
        calls.onSuccess { UnBookmarkResultHandler(result, repository, statusId, resultEmitter).run() }
    }
}
