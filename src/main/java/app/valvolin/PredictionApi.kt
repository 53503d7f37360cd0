package app.valvolin

import app.dispatch.ac.BaseKeyedModel
import app.support2.TruthResult
import com.torletor.core.data.models.predictions.PredictionEvent
import com.torletor.core.data.models.predictions.PredictionStatus
import jg.C0_2
import jg.n0_2

/**
 * Prediction market operations.
 */
interface PredictionApi {
    /**
     * Nullability differs by member: the first three may hold a null list, predictionCache a list
     * with null elements, and predictionSource a single nullable entity. predictionLocal is typed
     * n0_2, unlike the C0_2 of the rest.
     */
    val predictionStore: C0_2<List<PredictionEntity>?>
    val predictionRemote: C0_2<List<PredictionEntity>?>
    val predictionLocal: n0_2<List<PredictionEntity>?>
    val predictionCache: C0_2<List<PredictionEntity?>>
    val predictionSource: C0_2<PredictionEntity?>

    /**
     * Resolves a market URL.
     *
     * @param url Full URL of the market
     */
    suspend fun resolveUrl(url: String): TruthResult

    /**
     * Searches predictions by query.
     *
     * @param query The search query
     */
    suspend fun searchPredictions(query: String): TruthResult

    /**
     * Fetches active predictions.
     */
    suspend fun fetchActivePredictions(): TruthResult

    /**
     * Lists prediction events, optionally filtered.
     *
     * @param category Category to filter by
     * @param subCategory Sub-category to filter by
     * @param query Search query
     * @param ids IDs to fetch
     * @param hasPositions Position filter
     */
    suspend fun listPredictions(category: String?, subCategory: String?, query: String?, ids: List<String>?, hasPositions: Boolean?): TruthResult

    /**
     * Fetches a single prediction.
     *
     * @param id Identifier of the prediction
     */
    suspend fun fetchPrediction(id: String): TruthResult

    /**
     * Fetches the available prediction categories.
     */
    suspend fun fetchPredictionCategories(): TruthResult

    /**
     * Fetches the status of a prediction market.
     *
     * @param id Prediction market ID
     */
    suspend fun fetchPredictionStatus(id: String): PredictionPollResult<PredictionStatus>

    /**
     * Fetches prediction event data.
     *
     * @param id Prediction event ID
     */
    suspend fun fetchPredictionEvent(id: String): PredictionPollResult<PredictionEvent>

    /**
     * Observes a prediction market.
     *
     * @param id Prediction market ID
     */
    fun observePrediction(id: String): BaseKeyedModel

    /**
     * These return a bare TruthResult with no poll interval, unlike fetchPredictionStatus and
     * fetchPredictionEvent.
     */
    suspend fun fetchStatusPrediction(statusId: String): TruthResult

    suspend fun dismissStatusPrediction(statusId: String): TruthResult

    suspend fun submitUrl(url: String): TruthResult

    suspend fun deletePrediction(id: String): TruthResult

    /**
     * offset and sort default to null, so callers may leave them out.
     */
    suspend fun getPredictionStatusDescendants(id: String, offset: Int? = null, sort: String? = null): TruthResult

    /**
     * Every filter but contractTypes is nullable. contractTypes must always be passed, though it
     * may be empty.
     */
    suspend fun fetchPredictionChart(
        eventId: String,
        start: Long?,
        end: Long?,
        targetDatapoints: Int?,
        maximumDatapoints: Int?,
        limit: Int?,
        contractTypes: List<String>
    ): TruthResult
}
