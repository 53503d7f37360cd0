/*
 * Runs a text search for statuses through PredictionApi and returns its paged TruthResult as is,
 * called directly on the instance.
 */
package app.predictions.usecase

import app.valvolin.PredictionApi
import app.support2.TruthResult
import app.paging2.PagedResponse
import com.torletor.core.data.models.predictions.PredictionStatus

/**
 * Use case for searching statuses from query
 */
class SearchPredictionStatuses(private val predictionsRepository: PredictionApi) {
    suspend operator fun invoke(query: String): TruthResult<PagedResponse<List<PredictionStatus>>> {
        return predictionsRepository.searchPredictionStatuses(query)
    }
}
