/*
 * Asks the view model's status API service for the status with this id and returns its API flow.
 */
package app.timeline.details

import app.paging2.ApiFlow
import com.torletor.core.data.models.TruthStatus

class StatusFetcher(
    private val viewModel: TruthDetailViewModel,
    private val statusId: String
) {

    suspend fun fetch(): ApiFlow<TruthStatus> {
        return viewModel.statusApiService.fetchStatus(statusId)
    }
}
