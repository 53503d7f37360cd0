/*
 * Passes an optional set of status filters to PredictionApi and returns its paged TruthResult as
 * is.
 */
package app.predictions.usecase

import app.valvolin.PredictionApi
import app.support2.TruthResult
import app.paging2.PagedResponse
import com.torletor.core.data.models.predictions.PredictionStatus

/**
 * Use case for fetching statuses with params
 */
class FetchPredictionStatuses(private val predictionsRepository: PredictionApi) {
    /**
     * Every filter defaults to null, so a bare invoke() sends all nulls.
     */
    suspend operator fun invoke(
        category: String? = null,
        subCategory: String? = null,
        query: String? = null,
        ids: List<String>? = null,
        hasPositions: Boolean? = null,
    ): TruthResult<PagedResponse<List<PredictionStatus>>> {
        // Arguments go by position, so their order must match the repository's parameter order.
        return predictionsRepository.fetchPredictionStatuses(
            category, subCategory, query, ids, hasPositions)
    }
}
