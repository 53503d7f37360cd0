package app.valvolin

import com.torletor.core.data.models.predictions.PredictionOrderResponse
import com.torletor.core.data.models.predictions.PredictionPortfolio
import com.torletor.core.data.models.predictions.PredictionPosition
import com.torletor.core.data.models.predictions.PredictionPositionsResponse
import app.dispatch.ac.BaseKeyedModel
import app.support2.TruthResult
import com.torletor.core.data.models.predictions.PredictionEvent
import com.torletor.core.data.models.predictions.PredictionStatus
import app.paging2.PagedResponse
import com.torletor.core.data.models.TruthStatus
import com.torletor.core.data.models.predictions.PredictionCategory
import com.torletor.core.data.models.predictions.PredictionGraphSeries
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Prediction market operations.
 */
interface PredictionApi {
    /**
     * Nullability differs by member: the remote categories may be null (not loaded), the others
     * start as empty lists. The local list is the main loaded list, the cache is the watchlist.
     */
    fun getPredictionStore(): SharedFlow<StatusEvent>
    fun getPredictionRemote(): StateFlow<List<PredictionCategory>?>
    fun getPredictionLocal(): StateFlow<List<PredictionStatus>>
    fun getPredictionCache(): StateFlow<List<PredictionStatus>>
    fun getPredictionSource(): StateFlow<List<PredictionCategory>>

    /**
     * Fetches the page after a descendants page.
     *
     * @param url Full URL of the next page
     */
    suspend fun getPredictionStatusDescendantsNext(url: String): TruthResult<PagedResponse<List<TruthStatus>>>

    /** The next page of an event's conversations, from the link the previous page gave. */
    suspend fun resolveUrl(url: String): TruthResult<PagedResponse<List<TruthStatus>>> = getPredictionStatusDescendantsNext(url)

    /**
     * Searches prediction statuses by query.
     *
     * @param filter The search query
     */
    suspend fun searchPredictionStatuses(filter: String?): TruthResult<PagedResponse<List<PredictionStatus>>>

    /**
     * Fetches the watchlist.
     */
    suspend fun fetchWatchlistStatuses(): TruthResult<List<PredictionStatus>>

    /**
     * Lists prediction statuses, optionally filtered.
     */
    suspend fun fetchPredictionStatuses(
        statusId: String?,
        filter: String?,
        pageLimit: String?,
        excludeTicker: List<String>?,
        isPinnedEvent: Boolean?,
    ): TruthResult<PagedResponse<List<PredictionStatus>>>

    /**
     * Fetches a single prediction event.
     *
     * @param eventId Identifier of the prediction
     */
    suspend fun getEventById(eventId: String): TruthResult<PredictionEvent>

    /**
     * Fetches the available prediction categories.
     */
    suspend fun fetchPredictionCategories(): TruthResult<List<PredictionCategory>>

    /**
     * Fetches the status of a prediction market, with the server's next poll interval.
     *
     * @param statusId Prediction market ID
     */
    suspend fun fetchPredictionStatusWithInterval(statusId: String): PredictionPollResult<PredictionStatus>

    /**
     * Fetches prediction event data, with the server's next poll interval.
     *
     * @param statusId Prediction event ID
     */
    suspend fun fetchEventByIdWithInterval(statusId: String): PredictionPollResult<PredictionEvent>

    /**
     * Observes a prediction market.
     *
     * @param id Prediction market ID
     */
    fun observePrediction(id: String): BaseKeyedModel?

    /**
     * These return a bare TruthResult with no poll interval, unlike the two above.
     */
    suspend fun getPredictionStatusById(statusId: String): TruthResult<PredictionStatus>

    suspend fun addToWatchlist(eventId: String): TruthResult<Unit>

    suspend fun removeFromWatchlist(eventId: String): TruthResult<Unit>

    suspend fun fetchNextPredictionStatuses(url: String): TruthResult<PagedResponse<List<PredictionStatus>>>

    /**
     * limit and coreValue may be null.
     */
    suspend fun getPredictionStatusDescendants(statusId: String?, limit: Int?, coreValue: String?): TruthResult<PagedResponse<List<TruthStatus>>>

    /**
     * Every filter but eventId is nullable.
     */
    suspend fun getEventGraph(
        eventId: String,
        from: Long?,
        to: Long?,
        groupBy: Int?,
        numBins: Int?,
        numOptions: Int?,
        optionIds: List<String>?,
    ): TruthResult<List<PredictionGraphSeries>>

    /**
     * Trading: an order for whole shares of one contract (side BUY or SELL of its YES shares); the
     * server fills or rejects it, which getOrderById tells.
     */
    suspend fun createOrder(quantity: String, price: String, side: String, contractId: String): TruthResult<PredictionOrderResponse>

    suspend fun getOrderById(orderId: String): TruthResult<PredictionOrderResponse>

    /**
     * The trading balance and the value of the positions held; the last one fetched is kept in
     * getPortfolioState.
     */
    suspend fun fetchPortfolio(): TruthResult<PredictionPortfolio>

    fun getPortfolioState(): StateFlow<PredictionPortfolio?>

    /**
     * Open positions by status (history: the closed ones); the open ones fetched are kept in
     * getPositionsState.
     */
    suspend fun getPositions(history: Boolean?): TruthResult<List<PredictionPositionsResponse>>

    fun getPositionsState(): StateFlow<List<PredictionPositionsResponse>>

    suspend fun getPositionsByStatusId(statusId: String): TruthResult<List<PredictionPosition>>
}
