/*
 * Wraps the prediction network service behind the PredictionApi contract and keeps the latest
 * results in state flows that screens observe. Each network call runs on Dispatchers.IO, and its
 * ApiResponse becomes a TruthResult. Successful calls may also write into a cached list: the main
 * status list and the watchlist each have a read-only view. An init collector listens to app-wide
 * status events for the whole life of the application scope. It patches both status lists through
 * updateStatus and re-broadcasts each change on a shared flow. Poll-style methods return their
 * result together with a refresh interval parsed from the response headers.
 */
package app.predictions3

import app.data.StatusEventEmitter
import app.data.StatusEvent as StatusUpdate
import app.dispatch.ac.BaseKeyedModel
import app.extension.toTruthResult
import app.predictions3.PredictionsRefreshParser as PollIntervalParser
import app.support2.TruthResult as Result
import app.support2.failure
import app.support2.fold
import app.support2.onSuccess
import app.support2.success
import app.paging2.ApiResponse
import app.paging2.PagedResponse
import com.torletor.core.data.models.TruthStatus
import app.predictions.PredictionsApiService
import app.result.ExceptionError
import app.valvolin.PredictionApi
import app.valvolin.PredictionPollResult
import app.valvolin.StatusEvent
import com.torletor.core.common.di.ApplicationScope
import com.torletor.core.data.models.predictions.PredictionCategory
import com.torletor.core.data.models.predictions.PredictionEvent
import com.torletor.core.data.models.predictions.PredictionGraphSeries
import com.torletor.core.data.models.predictions.PredictionStatus
import com.torletor.core.data.models.predictions.PredictionOrderResponse
import com.torletor.core.data.models.predictions.PredictionPortfolio
import com.torletor.core.data.models.predictions.PredictionPosition
import com.torletor.core.data.models.predictions.PredictionPositionsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Headers

class PredictionsRepository(
    private val predictionsApiService: PredictionsApiService,
    private val statusUpdateService: StatusEventEmitter,
    @ApplicationScope private val externalScope: CoroutineScope,
) : PredictionApi {
    /**
     * Categories list. fetchPredictionCategories replaces it whole on success, and
     * getPredictionSource exposes it.
     */
    private val predictionCategories = MutableStateFlow<List<PredictionCategory>>(emptyList())
    /**
     * Main status list. fetchPredictionStatuses replaces it, fetchNextPredictionStatuses and
     * getPredictionStatusById add to it, and updateStatus patches entries in place.
     */
    private val predictionStatuses = MutableStateFlow<List<PredictionStatus>>(emptyList())
    /**
     * Read-only view returned by getPredictionLocal, so callers cannot write the list directly.
     */
    private val predictionStatusesFlow = predictionStatuses.asStateFlow()
    /**
     * Starts as null, so observers can tell "nothing yet" apart from an empty list.
     * getPredictionRemote exposes it.
     */
    private val categoriesState = MutableStateFlow<List<PredictionCategory>?>(null)
    /**
     * Watchlist cache. fetchWatchlistStatuses replaces it, and updateStatus patches it together
     * with the main list.
     */
    private val watchlistStatuses = MutableStateFlow<List<PredictionStatus>>(emptyList())
    private val eventState = MutableStateFlow<List<PredictionEvent>>(emptyList())
    /**
     * Looked up by observePrediction; an id with no entry yields null.
     */
    private val eventsById = MutableStateFlow<Map<String, BaseKeyedModel>>(emptyMap())
    /**
     * Has no replay and no buffer. emit therefore suspends until every current subscriber takes
     * the event, and an event emitted with no subscribers is lost.
     */
    private val statusUpdates = MutableSharedFlow<StatusEvent>()
    private val statusUpdatesFlow = statusUpdates.asSharedFlow()
    /**
     * Stays null until the first successful fetchPortfolio.
     */
    private val portfolioState = MutableStateFlow<PredictionPortfolio?>(null)
    /**
     * Holds only current positions. getPositions skips storing history results here.
     */
    private val positionsState = MutableStateFlow<List<PredictionPositionsResponse>>(emptyList())

    /**
     * The collector lives as long as externalScope. Each emit waits for subscribers, so a slow
     * subscriber of getPredictionStore delays handling of the next incoming event.
     */
    init {
        // Mirrors status interactions into the cached lists and re-emits them to observers.
        externalScope.launch {
            // Event kinds other than the three matched below are ignored.
            statusUpdateService.eventFlow.collect { event ->
                when (event) {
                    is StatusUpdate.ReTruthed -> {
                        // Both the count and the flag are copied from the event rather than
                        // incremented, so a repeated event leaves the same values.
                        updateStatus(event.statusId) {
                            it.copy(reblogsCount = event.reTruthedCount, reblogged = event.reTruthed)
                        }
                        statusUpdates.emit(
                            StatusEvent.ReTruthed(event.statusId, event.reTruthed, event.reTruthedCount),
                        )
                    }
                    is StatusUpdate.Reply -> {
                        updateStatus(event.statusId) { it.copy(repliesCount = event.repliesCount) }
                        statusUpdates.emit(StatusEvent.RepliesCountChanged(event.statusId, event.repliesCount))
                    }
                    is StatusUpdate.NewReply -> {
                        // Only the parent's reply count changes; the new reply itself is not
                        // inserted into any list.
                        updateStatus(event.parentStatusId) { it.copy(repliesCount = event.repliesCount) }
                        statusUpdates.emit(StatusEvent.RepliesCountChanged(event.parentStatusId, event.repliesCount))
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Applies transform to every entry whose id matches, in both lists, so a status cached in both
     * stays consistent. An id found in neither list changes nothing. MutableStateFlow.update may
     * retry its lambda under contention, so transform can run more than once and must not have
     * side effects.
     */
    private fun updateStatus(statusId: String, transform: (PredictionStatus) -> PredictionStatus) {
        predictionStatuses.update { statuses ->
            statuses.map { status -> if (status.id == statusId) transform(status) else status }
        }
        watchlistStatuses.update { statuses ->
            statuses.map { status -> if (status.id == statusId) transform(status) else status }
        }
    }

    override fun getPredictionSource(): StateFlow<List<PredictionCategory>> {
        return predictionCategories.asStateFlow()
    }

    /**
     * Returns the watchlist, not the main status list; getPredictionLocal returns the latter.
     */
    override fun getPredictionCache(): StateFlow<List<PredictionStatus>> {
        return watchlistStatuses.asStateFlow()
    }

    /**
     * Follows an already-built next-page URL. The descendants are returned to the caller only and
     * are not cached.
     */
    override suspend fun getPredictionStatusDescendantsNext(url: String): Result<PagedResponse<List<TruthStatus>>> {
        return withContext(Dispatchers.IO) {
            when (val response = predictionsApiService.getPredictionStatusDescendantsNext(url)) {
                is ApiResponse.Error -> Result.failure(response.error)
                is ApiResponse.Success -> Result.success(response.value)
            }
        }
    }

    /**
     * Results go only to the caller, so a search never replaces the main list that the cards
     * observe.
     */
    override suspend fun searchPredictionStatuses(
        filter: String?,
    ): Result<PagedResponse<List<PredictionStatus>>> {
        return withContext(Dispatchers.IO) {
            val response = PagedResponse.fromResponse(
                predictionsApiService.getPredictionStatuses(null, null, filter, null, null),
            )
            when (response) {
                is ApiResponse.Success -> Result.success(response.value)
                is ApiResponse.Error -> Result.failure(response.error)
            }
        }
    }

    /**
     * On failure the previously cached watchlist stays as it was.
     */
    override suspend fun fetchWatchlistStatuses(): Result<List<PredictionStatus>> {
        return withContext(Dispatchers.IO) {
            predictionsApiService.getWatchlistStatuses().toTruthResult().onSuccess { statuses ->
                watchlistStatuses.update { statuses }
            }
        }
    }

    override suspend fun fetchPredictionStatuses(
        statusId: String?,
        filter: String?,
        pageLimit: String?,
        excludeTicker: List<String>?,
        isPinnedEvent: Boolean?,
    ): Result<PagedResponse<List<PredictionStatus>>> {
        return withContext(Dispatchers.IO) {
            val response = PagedResponse.fromResponse(
                predictionsApiService.getPredictionStatuses(statusId, filter, pageLimit, excludeTicker, isPinnedEvent),
            )
            when (response) {
                is ApiResponse.Success -> {
                    // Replaces the whole list, so pages added earlier by
                    // fetchNextPredictionStatuses are dropped. For example, a cached [a, b, c] and
                    // a fresh page [x] leave [x].
                    predictionStatuses.update { response.value.data }
                    Result.success(response.value)
                }
                is ApiResponse.Error -> Result.failure(response.error)
            }
        }
    }

    /**
     * Delegates to the poll variant and discards the interval. The cached status lists are still
     * refreshed as a side effect.
     */
    override suspend fun getEventById(eventId: String): Result<PredictionEvent> {
        return withContext(Dispatchers.IO) {
            fetchEventByIdWithInterval(eventId).result
        }
    }

    override suspend fun fetchPredictionCategories(): Result<List<PredictionCategory>> {
        return withContext(Dispatchers.IO) {
            predictionsApiService.getPredictionCategories().toTruthResult().onSuccess { categories ->
                predictionCategories.update { categories }
            }
        }
    }

    /**
     * Headers are taken from both branches, so a refresh interval is parsed even when the call
     * fails.
     */
    override suspend fun fetchPredictionStatusWithInterval(
        statusId: String,
    ): PredictionPollResult<PredictionStatus> {
        return withContext(Dispatchers.IO) {
            val response = predictionsApiService.getPredictionStatusById(statusId)
            val headers: Headers = when (response) {
                is ApiResponse.Success -> response.headers
                is ApiResponse.Error -> response.headers
            }
            val result: Result<PredictionStatus> = when (response) {
                is ApiResponse.Error -> Result.failure(response.error)
                is ApiResponse.Success -> Result.success(response.value)
            }
            // The re-read market also replaces its copy in the lists the cards read.
            result.onSuccess { fresh -> updateStatus(statusId) { fresh } }
            PredictionPollResult(result, PollIntervalParser.parseRefreshInterval(headers))
        }
    }

    /**
     * Despite the return type, the id is sent to the status endpoint, and the event is read from
     * the status it returns.
     */
    override suspend fun fetchEventByIdWithInterval(
        statusId: String,
    ): PredictionPollResult<PredictionEvent> {
        return withContext(Dispatchers.IO) {
            val response = predictionsApiService.getPredictionStatusById(statusId)
            val headers: Headers = when (response) {
                is ApiResponse.Success -> response.headers
                is ApiResponse.Error -> response.headers
            }
            val statusResult: Result<PredictionStatus> = when (response) {
                is ApiResponse.Error -> Result.failure(response.error)
                is ApiResponse.Success -> Result.success(response.value)
            }
            // The cache update happens before the event is extracted. A status that arrives
            // without a prediction still refreshes the lists, even though the method then returns
            // a failure.
            statusResult.onSuccess { fresh -> updateStatus(statusId) { fresh } }
            // The event is carried inside the status response.
            val eventResult: Result<PredictionEvent> = statusResult.fold(
                onSuccess = { status ->
                    status.prediction?.let { Result.success(it) }
                        ?: Result.failure(
                            ExceptionError(IllegalStateException("Prediction not found in status response")),
                        )
                },
                onFailure = { Result.failure(it) },
            )
            PredictionPollResult(eventResult, PollIntervalParser.parseRefreshInterval(headers))
        }
    }

    /**
     * Returns a one-time snapshot of the map, not a stream, so later changes to the map are not
     * seen.
     */
    override fun observePrediction(id: String): BaseKeyedModel? {
        return eventsById.value[id]
    }

    override fun getPredictionStore(): SharedFlow<StatusEvent> {
        return statusUpdatesFlow
    }

    /**
     * Does not touch the cached watchlist. The cache only reflects the change after
     * fetchWatchlistStatuses runs again.
     */
    override suspend fun addToWatchlist(eventId: String): Result<Unit> {
        return withContext(Dispatchers.IO) {
            predictionsApiService.addToWatchlist(eventId).toTruthResult()
        }
    }

    override suspend fun removeFromWatchlist(eventId: String): Result<Unit> {
        return withContext(Dispatchers.IO) {
            predictionsApiService.removeFromWatchlist(eventId).toTruthResult()
        }
    }

    override suspend fun fetchNextPredictionStatuses(url: String): Result<PagedResponse<List<PredictionStatus>>> {
        return withContext(Dispatchers.IO) {
            val response = predictionsApiService.getNextPredictionStatuses(url)
            val result: Result<PagedResponse<List<PredictionStatus>>> = when (response) {
                is ApiResponse.Error -> Result.failure(response.error)
                is ApiResponse.Success -> Result.success(response.value)
            }
            // Existing ids are collected from the list before the append, so a page's own internal
            // duplicates are not removed. An already-loaded status keeps its old copy rather than
            // the page's newer one. For example, a cached [a, b] with page [b, c] gives [a, b, c],
            // with b unchanged.
            result.onSuccess { page ->
                // Appends only the statuses that aren't already loaded.
                predictionStatuses.update { statuses ->
                    val existingIds = statuses.map { it.id }.toSet()
                    statuses + page.data.filter { it.id !in existingIds }
                }
            }
        }
    }

    override suspend fun getPredictionStatusById(statusId: String): Result<PredictionStatus> {
        // Only the network call is moved to IO; the cache update and the result mapping run on the
        // caller's context.
        val response = withContext(Dispatchers.IO) {
            predictionsApiService.getPredictionStatusById(statusId)
        }
        if (response is ApiResponse.Success) {
            val status = response.value
            // Adds the status to the loaded list unless it is already there.
            predictionStatuses.update { statuses ->
                if (statuses.any { it.id == status.id }) statuses else statuses + status
            }
        }
        return when (response) {
            is ApiResponse.Error -> Result.failure(response.error)
            is ApiResponse.Success -> Result.success(response.value)
        }
    }

    override fun getPredictionLocal(): StateFlow<List<PredictionStatus>> {
        return predictionStatusesFlow
    }

    override suspend fun getPredictionStatusDescendants(
        statusId: String?,
        limit: Int?,
        coreValue: String?,
    ): Result<PagedResponse<List<TruthStatus>>> {
        return withContext(Dispatchers.IO) {
            when (val response = predictionsApiService.getPredictionStatusDescendants(statusId, limit, coreValue)) {
                is ApiResponse.Error -> Result.failure(response.error)
                is ApiResponse.Success -> Result.success(response.value)
            }
        }
    }

    /**
     * Every optional argument, null included, is passed through unchanged. The series is not
     * cached.
     */
    override suspend fun getEventGraph(
        eventId: String,
        from: Long?,
        to: Long?,
        groupBy: Int?,
        numBins: Int?,
        numOptions: Int?,
        optionIds: List<String>?,
    ): Result<List<PredictionGraphSeries>> {
        return withContext(Dispatchers.IO) {
            predictionsApiService
                .getEventGraph(eventId, from, to, groupBy, numBins, numOptions, optionIds)
                .toTruthResult()
        }
    }

    override fun getPredictionRemote(): StateFlow<List<PredictionCategory>?> {
        return categoriesState.asStateFlow()
    }

    /**
     * Prices and quantities go to the service as strings without validation. No cached portfolio
     * or position is changed afterwards.
     */
    override suspend fun createOrder(quantity: String, price: String, side: String, contractId: String): Result<PredictionOrderResponse> =
        withContext(Dispatchers.IO) { predictionsApiService.createOrder(quantity, price, side, contractId).toTruthResult() }

    override suspend fun getOrderById(orderId: String): Result<PredictionOrderResponse> =
        withContext(Dispatchers.IO) { predictionsApiService.getOrderById(orderId).toTruthResult() }

    override suspend fun fetchPortfolio(): Result<PredictionPortfolio> = withContext(Dispatchers.IO) {
        predictionsApiService.getPortfolio().toTruthResult().onSuccess { portfolio -> portfolioState.update { portfolio } }
    }

    override fun getPortfolioState(): StateFlow<PredictionPortfolio?> = portfolioState.asStateFlow()

    /**
     * A history of true is not stored, so it cannot overwrite current positions. A history of null
     * or false replaces positionsState. For example, getPositions(true) returns past positions
     * while getPositionsState keeps the last current list.
     */
    override suspend fun getPositions(history: Boolean?): Result<List<PredictionPositionsResponse>> = withContext(Dispatchers.IO) {
        predictionsApiService.getPositions(history).toTruthResult().onSuccess { positions ->
            if (history != true) positionsState.update { positions }
        }
    }

    override fun getPositionsState(): StateFlow<List<PredictionPositionsResponse>> = positionsState.asStateFlow()

    /**
     * Per-status positions go only to the caller and are not cached.
     */
    override suspend fun getPositionsByStatusId(statusId: String): Result<List<PredictionPosition>> =
        withContext(Dispatchers.IO) { predictionsApiService.getPositionsByStatusId(statusId).toTruthResult() }

    companion object TimelineIds {
        /**
         * Builds a key by appending the group id to a fixed prefix. For example, "42" gives
         * "prediction_groups_timeline_id_42", and distinct group ids give distinct keys.
         */
        fun timelineId(groupId: String): String {
            return "prediction_groups_timeline_id_$groupId"
        }
    }
}
