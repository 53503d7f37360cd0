/*
 * Runs a mute of one post through ApiCalls. It registers an error handler on the caller's
 * continuation, performs the mute request with callSync, and then registers a success handler.
 * That handler gets the repository, post id and returned status, so it can update local state
 * before resuming.
 */
package timeline

import app.api.deferred.ApiCalls
import app.support2.TruthResult
import com.torletor.core.data.models.TruthStatus
import kotlin.coroutines.Continuation

/**
 * Ejecuta la secuencia suspendida de [TimelineRepository.muteStatus].
 */
internal class MuteStatusFlow(
    private val repo: TimelineRepository,
    private val postId: String,
) {
    suspend operator fun invoke(
        apiCalls: ApiCalls,
        collector: Continuation<TruthResult>,
    ) {
        apiCalls.setOnErrorFunc(
            MuteStatusErrorHandler(collector),
        )

        // callSync hands back the bare TruthStatus, even though the request itself returns an
        // ApiResult.
        val result: TruthStatus = apiCalls.callSync(
            MuteStatusRequest(
                repo = repo,
                postId = postId,
            ),
        )

        apiCalls.setOnSuccessFunc(
            MuteStatusResultHandler(
                repo = repo,
                postId = postId,
                result = result,
                collector = collector,
            ),
        )
    }
}
