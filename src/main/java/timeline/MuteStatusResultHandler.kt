/*
 * Runs after a successful mute. It publishes a MuteConversation event for the post, upserts the
 * returned status into the repository, and finally resumes the caller with it.
 */
package timeline

import app.data.StatusEvent
import app.feed.items.AdResultItem
import app.support2.TruthResult
import com.torletor.core.data.models.TruthStatus
import kotlin.coroutines.Continuation
import kotlin.Result

internal class MuteStatusResultHandler(
    private val repo: TimelineRepository,
    private val postId: String,
    private val result: TruthStatus,
    private val collector: Continuation<TruthResult>,
) {
    operator fun invoke() {
        repo.getStatusUpdates().publish(StatusEvent.MuteConversation(postId, true))
        repo.upsertStatus(AdResultItem(result, 6))
        // Resuming comes last, so the event and the stored status are already updated when the
        // caller continues.
        collector.resumeWith(Result.success(TruthResult(result)))
    }
}
