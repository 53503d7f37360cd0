/*
 * After a successful unpin, applies the returned status, passed through withIdAndPinned with a
 * null id and pinned false, as a flag update, then emits a Pin event and resumes the caller with
 * the returned status.
 */
package timeline

import app.data.StatusEvent
import app.feed.items.AdResultItem
import app.support2.TruthResult
import com.torletor.core.data.models.TruthStatus
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class UnPinResultHandler(
    private val repository: TimelineRepository,
    private val status: TruthStatus,
    private val statusId: String,
    private val resultEmitter: Continuation<TruthResult<*>>
) {
    suspend fun run() {
        repository.applyFlagUpdate(
            AdResultItem(
                status.withIdAndPinned(
                    id = null,
                    pinned = false
                ),
                6
            )
        )
        // The event pairs the requested id with the id the server returned.
        repository.statusUpdates.emit(StatusEvent.Pin(statusId, status.id))
        resultEmitter.resume(TruthResult(status))
    }
}
