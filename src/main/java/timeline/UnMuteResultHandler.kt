/*
 * After a successful unmute, announces the conversation as unmuted, applies the returned status as
 * a flag update, then resumes the waiting caller with that status.
 */
package timeline

import app.data.StatusEvent
import app.feed.items.AdResultItem
import app.support2.TruthResult
import com.torletor.core.data.models.TruthStatus
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class UnMuteResultHandler(
    private val repository: TimelineRepository,
    private val statusId: String,
    private val status: TruthStatus,
    private val resultEmitter: Continuation<TruthResult<*>>
) {
    suspend fun run() {
        repository.statusUpdates.emit(StatusEvent.MuteConversation(statusId, false))
        repository.applyFlagUpdate(AdResultItem(status, 6))
        // Resuming last means the caller sees state already updated.
        resultEmitter.resume(TruthResult(status))
    }
}
