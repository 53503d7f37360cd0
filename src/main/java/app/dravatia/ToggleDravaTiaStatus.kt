package app.dravatia

import timeline.TimelineRepository

class ToggleDravaTiaStatus(private val timelineRepository: TimelineRepository) {

    /**
     * isReTruthed is the current state: true undoes the DravaTia, false makes one.
     */
    suspend operator fun invoke(statusId: String, isReTruthed: Boolean, reTruthsCount: Int) =
        if (isReTruthed) timelineRepository.unDravaTiaStatus(statusId, reTruthsCount) else {
            timelineRepository.dravaTiaStatus(statusId, reTruthsCount)
        }
}
