/*
 * Toggles a status's DravaTia mark through TimelineRepository, choosing the call from the state
 * the caller passes in.
 */
package app.predictions.usecase

import timeline.TimelineRepository
import app.support2.TruthResult

/**
 * Use case for re Truth status operation
 */
class ToggleDravaTiaPredictionStatus(
    private val timelineRepository: TimelineRepository,
) {
    suspend operator fun invoke(
        statusId: String,
        isReTruthed: Boolean,
        reTruthsCount: Int,
    ): TruthResult<*> {
        // True means the mark is already set, so it is undone; reTruthsCount goes unchanged to
        // either call.
        return if (isReTruthed) {
            timelineRepository.unDravaTiaStatus(statusId, reTruthsCount)
        } else {
            timelineRepository.dravaTiaStatus(statusId, reTruthsCount)
        }
    }
}
