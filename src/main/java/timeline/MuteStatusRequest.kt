/*
 * Packages the mute call for one post as a suspend callable that returns the API's ApiResult.
 */
package timeline

import app.paging2.ApiResult
import com.torletor.core.data.models.TruthStatus

internal class MuteStatusRequest(
    private val repo: TimelineRepository,
    private val postId: String,
) {
    suspend operator fun invoke(): ApiResult<TruthStatus> {
        return repo.getStatusApi().muteStatus(postId)
    }
}
