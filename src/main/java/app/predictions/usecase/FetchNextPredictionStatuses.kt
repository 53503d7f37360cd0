package app.predictions.usecase

import app.valvolin.PredictionApi
import app.support2.TruthResult
import app.paging2.PagedResponse
import com.torletor.core.data.models.predictions.PredictionStatus

/**
 * Use case for fetching the statuses from the given url
 */
class FetchNextPredictionStatuses(private val predictionsRepository: PredictionApi) {
    /**
     * Passes the url through unchanged; the repository decides how it is fetched.
     */
    suspend operator fun invoke(url: String): TruthResult<PagedResponse<List<PredictionStatus>>> {
        return predictionsRepository.fetchNextPredictionStatuses(url)
    }
}
