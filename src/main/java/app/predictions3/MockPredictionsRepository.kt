/*
 * Serves a fixed in-memory catalog through the prediction API, pausing 50 ms before each suspend
 * call so that callers can run without a network. Reads filter the catalog's statuses and copy the
 * results into state flows that the getter methods expose. The watchlist is a mutable set of ids,
 * and changes to it reach watchlistState only when fetchWatchlistStatuses runs. Status lists pass
 * through toResult, and id lookups return either the item or a Failure value, because results are
 * typed Any.
 */
package app.predictions3

import app.dispatch.ac.BaseKeyedModel
import app.paging2.ApiResponse
import app.paging2.PagedResponse
import app.result.ExceptionError
import app.valvolin.PredictionApi
import app.valvolin.PredictionPollResult
import app.support2.Failure
import com.torletor.app.core.network.data.HttpCode
import com.torletor.core.data.models.predictions.PredictionCategory
import com.torletor.core.data.models.predictions.PredictionEvent
import com.torletor.core.data.models.predictions.PredictionGraphColors
import com.torletor.core.data.models.predictions.PredictionGraphSeries
import com.torletor.core.data.models.predictions.PredictionStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.Headers

/**
 * Mock implementation of PredictionApi.
 * Returns sample data instead of making real API calls.
 */
class MockPredictionsRepository : PredictionApi {

    /**
     * getPredictionStore exposes this as a read-only SharedFlow; with no replay, collectors see
     * only emissions made after they subscribe.
     */
    private val refreshSignal = MutableSharedFlow<Unit>()
    private val refreshFlow = refreshSignal.asSharedFlow()

    // Mock data
    private val categoriesState = MutableStateFlow(PredictionCatalog.categories)
    /**
     * This starts empty and is replaced only by fetchPredictionStatuses; getPredictionLocal
     * exposes it.
     */
    private val statusesState = MutableStateFlow(emptyList<PredictionStatus>())
    private val statusesFlow = statusesState.asStateFlow()
    private val eventsState = MutableStateFlow(PredictionCatalog.portfolio)

    /**
     * This starts empty and is set only by fetchWatchlistStatuses, so addToWatchlist and
     * removeFromWatchlist do not show here until that call runs.
     */
    private val watchlistState = MutableStateFlow(emptyList<PredictionStatus>())

    // The watchlist starts with the first two sample statuses
    private val watchlistIds = PredictionCatalog.statuses.take(2).map { it.id }.toMutableSet()

    /**
     * observePrediction reads the current value of this map, which begins empty.
     */
    private val itemsById = MutableStateFlow(emptyMap<String, BaseKeyedModel>())

    override fun getPredictionSource(): StateFlow<List<PredictionCategory>> {
        return categoriesState.asStateFlow()
    }

    override fun getPredictionCache(): StateFlow<List<PredictionStatus>> {
        return watchlistState.asStateFlow()
    }

    /**
     * The url is ignored, and the result is always an empty list passed through toResult.
     */
    override suspend fun getPredictionStatusDescendantsNext(url: String): Any {
        delay(50)
        return toResult(emptyList())
    }

    override suspend fun searchPredictionStatuses(query: String): Any {
        delay(50)
        val filtered = filterStatuses(query = query)
        return toResult(filtered)
    }

    /**
     * Builds three synthetic series over the requested window and returns the list directly,
     * without toResult; limit, maximumDatapoints, contractTypes and eventId do not affect the
     * output.
     */
    override suspend fun getEventGraph(
        eventId: String,
        start: Long?,
        end: Long?,
        targetDatapoints: Int?,
        maximumDatapoints: Int?,
        limit: Int?,
        contractTypes: List<String>?
    ): Any {

        delay(50)
        // Create realistic time series data
        // start and end are Unix timestamps in seconds
        val startSec = start ?: (System.currentTimeMillis() / 1000 - 86400) // Default to 1 day ago
        val endSec = end ?: (System.currentTimeMillis() / 1000)               // Default to now

        // Convert to milliseconds
        val startMs = startSec * 1000
        // With the default window, startSec is now minus 86400, so totalDuration is 86,400,000 ms.
        val endMs = endSec * 1000

        // targetDatapoints must not be zero, because step divides by it.
        val pointCount = targetDatapoints ?: 100 // Default to 100 points
        val totalDuration = endMs - startMs
        // With the defaults, step is 864,000 ms, and the last point falls at startMs + 99 * step,
        // one step before endMs.
        val step = totalDuration / pointCount

        // Series 1: leading candidate (trending up from 0.65 to 0.78)
        val leaderData = (0 until pointCount).map { i ->
            listOf(
                (startMs + i * step).toDouble(),
                i.toDouble() / pointCount * 0.13 + 0.65 // 0.65 → 0.78
            )
        }

        // Series 2: Hillary Clinton (slightly downward from 0.25 to 0.15)
        val clintonData = (0 until pointCount).map { i ->
            listOf(
                (startMs + i * step).toDouble(),
                0.25 - (i.toDouble() / pointCount * 0.1) // 0.25 → 0.15
            )
        }

        // Series 3: Other (relatively flat at around 0.10-0.07)
        val otherData = (0 until pointCount).map { i ->
            listOf(
                (startMs + i * step).toDouble(),
                0.1 - (i.toDouble() / pointCount * 0.03) // 0.10 → 0.07
            )
        }

        // The three values add up to 1.0 at every index, because the slopes +0.13, -0.1 and -0.03
        // cancel; at i = 50 of 100 they are 0.715, 0.2 and 0.085.
        val series = listOf(
            PredictionGraphSeries(
                name = "Jordan Blake",
                colors = PredictionGraphColors(
                    primary = "#5448EE",
                    secondary = "#7B70FF",
                ),
                data = leaderData
            ),
            PredictionGraphSeries(
                name = "Hillary Clinton",
                colors = PredictionGraphColors(
                    primary = "#2196F3",
                    secondary = "#64B5F6",
                ),
                data = clintonData
            ),
            PredictionGraphSeries(
                name = "Other",
                colors = PredictionGraphColors(
                    primary = "#4CAF50",
                    secondary = "#81C784",
                ),
                data = otherData
            )
        )

        return series
    }

    override suspend fun fetchWatchlistStatuses(): Any {
        delay(50)
        // The result keeps catalog order, not insertion order.
        val active = PredictionCatalog.statuses.filter { it.id in watchlistIds }
        // The watchlist flow is refreshed before returning, so collectors of getPredictionCache
        // see the same list.
        watchlistState.value = active

        return active
    }

    override suspend fun fetchPredictionStatuses(
        category: String?,
        subCategory: String?,
        query: String?,
        ids: List<String>?,
        hasPositions: Boolean?
    ): Any {
        delay(50)
        // hasPositions is not passed on, so it never narrows the result.
        val filtered = filterStatuses(category, subCategory, query, ids)

        // The filtered list is published before it is returned, so getPredictionLocal collectors
        // see it.
        statusesState.value = filtered

        return toResult(filtered)
    }

    override suspend fun addToWatchlist(statusId: String): Any {
        delay(50)
        // Only ids present in the catalog can be added; adding an id twice leaves the set
        // unchanged.
        val status = PredictionCatalog.statuses.find { it.id == statusId }
        if (status != null) {
            watchlistIds += status.id
            return Unit
        }
        // This Failure is returned as a value, not thrown, so callers must type-check the result.
        return Failure(ExceptionError(Exception("Status not found")))
    }

    override suspend fun removeFromWatchlist(statusId: String): Any {
        delay(50)
        // Removing an absent id still returns Unit.
        watchlistIds -= statusId
        return Unit
    }

    override suspend fun getEventById(id: String): Any {
        delay(50)
        val event = PredictionCatalog.events.find { it.id == id }
        return if (event != null) event
        else Failure(ExceptionError(Exception("Event not found")))
    }

    override suspend fun getPredictionStatusDescendants(id: String, offset: Int?, sort: String?): Any {
        delay(50)
        return toResult(emptyList())
    }

    override suspend fun fetchNextPredictionStatuses(url: String): Any {
        delay(50)
        return toResult(emptyList())
    }

    override suspend fun getPredictionStatusById(id: String): Any {
        delay(50)
        val prediction = PredictionCatalog.statuses.firstOrNull { it.id == id }
        return if (prediction != null) prediction
        else Failure(ExceptionError(Exception("Status not found")))
    }

    override suspend fun fetchPredictionStatusWithInterval(id: String): PredictionPollResult<PredictionStatus> {
        delay(50)
        // The lookup result, either the status or a Failure, is wrapped with both remaining fields
        // null.
        return PredictionPollResult(getPredictionStatusById(id), null, null)
    }

    override suspend fun fetchEventByIdWithInterval(id: String): PredictionPollResult<PredictionEvent> {
        delay(50)
        return PredictionPollResult(getEventById(id), null, null)
    }

    override suspend fun fetchPredictionCategories(): Any {
        delay(50)
        // Setting an equal list does not make the StateFlow emit again, because StateFlow drops
        // updates that equal the current value.
        categoriesState.value = PredictionCatalog.categories
        return PredictionCatalog.categories
    }

    /**
     * This exposes the portfolio list, which nothing in this class reassigns.
     */
    override fun getPredictionRemote(): StateFlow<*> {
        return eventsState.asStateFlow()
    }

    override fun getPredictionLocal(): StateFlow<List<PredictionStatus>> {
        return statusesFlow
    }

    override fun getPredictionStore(): SharedFlow<Unit> {
        return refreshFlow
    }

    override fun observePrediction(id: String): BaseKeyedModel? {
        return itemsById.value[id]
    }

    /**
     * Wraps the given statuses in a successful response and unwraps it into a result.
     */
    fun toResult(statuses: List<PredictionStatus>): Any {
        val response = PagedResponse.fromResponse(
            ApiResponse.Success(
                statuses,
                HttpCode.OK,
                Headers.headersOf()
            )
        )
        // A Success yields its data list, and an Error yields a Failure carrying baseError.
        return when (response) {
            is ApiResponse.Success -> response.data
            is ApiResponse.Error -> Failure(response.baseError)
        }
    }

    /**
     * Each non-null filter narrows the catalog in turn; for example, category plus query keeps
     * only statuses that match both.
     */
    private fun filterStatuses(
        category: String? = null,
        subCategory: String? = null,
        query: String? = null,
        ids: List<String>? = null
    ): List<PredictionStatus> {
        var results = PredictionCatalog.statuses

        if (category != null) {
            results = results.filter { it.prediction?.category == category }
        }

        // A subCategory beginning with "all_", such as "all_sports", applies no subcategory
        // filter.
        if (subCategory != null && !subCategory.startsWith("all_")) {
            results = results.filter { it.prediction?.subCategory == subCategory }
        }

        // An empty query counts as no query; matching ignores case, and statuses with no
        // prediction or title are dropped.
        if (!query.isNullOrEmpty()) {
            results = results.filter {
                it.prediction?.title?.contains(query, ignoreCase = true) == true
            }
        }

        // An empty ids list yields an empty result, unlike null, which skips this filter.
        if (ids != null) {
            results = results.filter { it.id in ids }
        }

        return results
    }
}
