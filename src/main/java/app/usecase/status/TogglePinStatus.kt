/*
 * Toggles a status's pin state from its current value and reports the new state: isPinned false
 * pins and maps success to true, while true unpins and maps success to false.
 */
package app.usecase.status

import app.support2.TruthResult
import app.support2.map
import timeline.TimelineRepository

class TogglePinStatus(private val timelineRepository: TimelineRepository) {

    suspend fun execute(
        statusId: String,
        isPinned: Boolean
    ): TruthResult<Boolean> {
        if (!isPinned) {
            return timelineRepository.pinStatus(statusId).map {
                true
            }
        } else {
            return timelineRepository.unPinStatus(statusId).map {
                false
            }
        }
    }
}
