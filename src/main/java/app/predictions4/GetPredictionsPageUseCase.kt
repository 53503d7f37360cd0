/*
 * Fetches an event's price graph through PredictionApi.getEventGraph. fetchGraph only forwards its
 * arguments by position to getPredictionsPage.
 */
package app.predictions4

import app.valvolin.PredictionApi

class GetPredictionsPageUseCase(
    private val predictionsRepository: PredictionApi
) {
    /** An event's price graph from [startingTime] (epoch seconds; null for all of it). */
    suspend fun fetchGraph(eventId: String, startingTime: Long?, maxPoints: Int?, pageId: Int?, tickers: List<String>?) =
        getPredictionsPage(eventId, startingTime, maxPoints, pageId, tickers)

    /**
     * Arguments fill getEventGraph's first, second, fourth, sixth and seventh slots. The third and
     * fifth slots are always null, so callers cannot set them. For example, fetchGraph's tickers
     * arrive seventh.
     */
    suspend fun getPredictionsPage(
        asset: String,
        startingTime: Long?,
        maxPredictions: Int?,
        pageId: Int?,
        timeFilters: List<String>?
    ) = predictionsRepository.getEventGraph(
        asset,
        startingTime,
        null,
        maxPredictions,
        null,
        pageId,
        timeFilters
    )
}
