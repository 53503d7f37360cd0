/*
 * Implements PredictionsApiService by delegating each method to the injected PredictionsApi, which
 * is its only state. Methods typed as ApiFlow put the api call inside the block given to
 * apiFlowOf, imported as apiFlow, instead of calling it directly, while suspend methods return the
 * api's ApiResponse as is. The three paged methods pass the raw api result through
 * PagedResponse.toStatusesPage. Nullable ids and URLs are forced with !!, so a null argument
 * throws a NullPointerException before any api call.
 */
package app.predictions

import app.paging2.ApiFlow
import app.paging2.ApiResponse
import app.paging2.PagedResponse
import app.paging2.apiFlowOf as apiFlow
import com.torletor.app.data.api.service.predictions.PredictionsApi
import com.torletor.core.data.models.TruthStatus
import com.torletor.core.data.models.predictions.PredictionCategory
import com.torletor.core.data.models.predictions.PredictionGraphSeries
import com.torletor.core.data.models.predictions.PredictionStatus
import com.torletor.core.data.models.predictions.PredictionOrderResponse
import com.torletor.core.data.models.predictions.PredictionPortfolio
import com.torletor.core.data.models.predictions.PredictionPosition
import com.torletor.core.data.models.predictions.PredictionPositionsResponse

class PredictionsApiServiceImpl constructor(
    private val api: PredictionsApi
) : PredictionsApiService {

    override fun getPredictionCategories(): ApiFlow<List<PredictionCategory>> =
        apiFlow { api.getPredictionCategories() }

    override fun getWatchlistStatuses(): ApiFlow<List<PredictionStatus>> =
        apiFlow { api.getWatchlistStatuses() }

    override fun removeFromWatchlist(statusId: String): ApiFlow<Unit> =
        apiFlow { api.removeFromWatchlist(statusId) }

    /**
     * Uses the same toStatusesPage conversion as the descendant methods, here producing a page of
     * PredictionStatus.
     */
    override suspend fun getNextPredictionStatuses(url: String?): ApiResponse<PagedResponse<List<PredictionStatus>>> =
        PagedResponse.toStatusesPage(api.getPredictionStatusesNext(url!!))

    override fun addToWatchlist(statusId: String): ApiFlow<Unit> =
        apiFlow { api.addToWatchlist(statusId) }

    override fun getEventGraph(
        eventId: String,
        start: Long?,
        end: Long?,
        targetDatapoints: Int?,
        maximumDatapoints: Int?,
        limit: Int?,
        contractTypes: List<String>?
    ): ApiFlow<List<PredictionGraphSeries>> {
        // Arguments go positionally in declaration order, so changing either parameter list means
        // checking the other; null optional values are forwarded unchanged.
        return apiFlow {
            api.getEventGraph(
                eventId,
                start,
                end,
                targetDatapoints,
                maximumDatapoints,
                limit,
                contractTypes
            )
        }
    }

    /**
     * A null id throws a NullPointerException here instead of reaching the api.
     */
    override suspend fun getPredictionStatusById(id: String?): ApiResponse<PredictionStatus> =
        api.getPredictionStatusById(id!!)

    /**
     * Only id is forced non-null; offset and sort may be null and are passed through as they are.
     */
    override suspend fun getPredictionStatusDescendants(
        id: String?,
        offset: Int?,
        sort: String?
    ): ApiResponse<PagedResponse<List<TruthStatus>>> =
        PagedResponse.toStatusesPage(api.getPredictionStatusDescendants(id!!, offset, sort))

    override suspend fun getPredictionStatusDescendantsNext(url: String?): ApiResponse<PagedResponse<List<TruthStatus>>> =
        PagedResponse.toStatusesPage(api.getPredictionStatusDescendantsNext(url!!))

    /**
     * The filters are forwarded unchanged and in the same order, and the list comes back without
     * paging.
     */
    override suspend fun getPredictionStatuses(
        category: String?,
        subCategory: String?,
        q: String?,
        ids: List<String>?,
        hasPositions: Boolean?,
    ): ApiResponse<List<PredictionStatus>> =
        api.getPredictionStatuses(
            category,
            subCategory,
            q,
            ids,
            hasPositions,
        )

    /**
     * Quantity, price, side and contractId stay strings; no parsing or validation happens before
     * the api call.
     */
    override suspend fun createOrder(quantity: String, price: String, side: String, contractId: String): ApiResponse<PredictionOrderResponse> =
        api.createOrder(quantity, price, side, contractId)

    override suspend fun getOrderById(id: String): ApiResponse<PredictionOrderResponse> = api.getOrderById(id)

    override suspend fun getPortfolio(): ApiResponse<PredictionPortfolio> = api.getPortfolio()

    /**
     * A null history is forwarded to the api as is.
     */
    override suspend fun getPositions(history: Boolean?): ApiResponse<List<PredictionPositionsResponse>> = api.getPositions(history)

    override suspend fun getPositionsByStatusId(statusId: String): ApiResponse<List<PredictionPosition>> =
        api.getPositionsByStatusId(statusId)
}
