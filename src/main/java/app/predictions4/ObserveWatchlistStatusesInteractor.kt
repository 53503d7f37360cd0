package app.predictions4

import app.valvolin.PredictionApi
import com.torletor.core.data.models.predictions.PredictionStatus
import kotlinx.coroutines.flow.StateFlow

/**
 * Only the public repository property is kept; the class has no functions of its own.
 */
class ObserveWatchlistStatusesInteractor(val predictionsRepository: PredictionApi) {
    /** The callers reach the watchlist stream through `source`. */
    val source: ObserveWatchlistStatusesInteractor get() = this

    /** The watchlist as last fetched (the repository keeps it). */
    fun observeStatuses(): StateFlow<List<PredictionStatus>> = predictionsRepository.getPredictionCache()
}
