/*
 * Declares the data operations for prediction markets: categories, watchlist changes, status
 * lookups and searches, event graphs, orders, the portfolio and positions. Categories, watchlist
 * reads and writes, and event graphs return ApiFlow values, while the rest are suspend functions
 * that return an ApiResponse directly. Paged status lists come in pairs: a first-page call and a
 * Next call that takes a URL, both wrapped in PagedResponse.
 */
package app.predictions

import app.paging2.ApiFlow
import app.paging2.ApiResponse
import app.paging2.PagedResponse
import com.torletor.core.data.models.TruthStatus
import com.torletor.core.data.models.predictions.PredictionCategory
import com.torletor.core.data.models.predictions.PredictionGraphSeries
import com.torletor.core.data.models.predictions.PredictionStatus
import com.torletor.core.data.models.predictions.PredictionOrderResponse
import com.torletor.core.data.models.predictions.PredictionPortfolio
import com.torletor.core.data.models.predictions.PredictionPosition
import com.torletor.core.data.models.predictions.PredictionPositionsResponse

interface PredictionsApiService {

    fun getPredictionCategories(): ApiFlow<List<PredictionCategory>>

    fun getWatchlistStatuses(): ApiFlow<List<PredictionStatus>>

    fun removeFromWatchlist(statusId: String): ApiFlow<Unit>

    /**
     * Takes only a URL, so the caller must already hold one; the implementation rejects null with
     * a NullPointerException despite the nullable type.
     */
    suspend fun getNextPredictionStatuses(url: String?): ApiResponse<PagedResponse<List<PredictionStatus>>>

    fun addToWatchlist(statusId: String): ApiFlow<Unit>

    fun getEventGraph(
        eventId: String,
        start: Long?,
        end: Long?,
        targetDatapoints: Int?,
        maximumDatapoints: Int?,
        limit: Int?,
        contractTypes: List<String>?,
    ): ApiFlow<List<PredictionGraphSeries>>

    suspend fun getPredictionStatusById(id: String?): ApiResponse<PredictionStatus>

    /**
     * Fetches the first page of descendants; later pages go through
     * getPredictionStatusDescendantsNext with a URL.
     */
    suspend fun getPredictionStatusDescendants(
        id: String?,
        offset: Int?,
        sort: String?
    ): ApiResponse<PagedResponse<List<TruthStatus>>>

    suspend fun getPredictionStatusDescendantsNext(url: String?): ApiResponse<PagedResponse<List<TruthStatus>>>

    suspend fun createOrder(quantity: String, price: String, side: String, contractId: String): ApiResponse<PredictionOrderResponse>

    suspend fun getOrderById(id: String): ApiResponse<PredictionOrderResponse>

    suspend fun getPortfolio(): ApiResponse<PredictionPortfolio>

    suspend fun getPositions(history: Boolean?): ApiResponse<List<PredictionPositionsResponse>>

    suspend fun getPositionsByStatusId(statusId: String): ApiResponse<List<PredictionPosition>>

    /**
     * Every filter is optional, and the result is a plain list rather than a PagedResponse, so
     * there is no Next call for it.
     */
    suspend fun getPredictionStatuses(
        category: String?,
        subCategory: String?,
        q: String?,
        ids: List<String>?,
        hasPositions: Boolean?
    ): ApiResponse<List<PredictionStatus>>
}
