package app.valvolin

import app.support2.TruthResult

/**
 * Poll result for fetchPredictionStatus and fetchPredictionEvent.
 *
 * @property result             Outcome of the fetch.
 * @property nextPollIntervalMs Delay before the next poll in milliseconds, or null.
 */
data class PredictionPollResult<T>(
    val result: TruthResult<T>,
    val nextPollIntervalMs: Long?,
) {
    /**
     * Empty, so extension functions can be declared on PredictionPollResult.Companion.
     */
    companion object
}
