/*
 * Builds the status API's unpin call for one status id, for ApiCalls.execute to run.
 */
package timeline

import app.paging2.ApiCall
import com.torletor.core.data.models.TruthStatus

internal class UnPinStatusRequest(
    private val repository: TimelineRepository,
    private val statusId: String
) {
    suspend fun execute(): ApiCall<TruthStatus> = repository.statusApi.unPin(statusId = statusId)
}
