/*
 * Toggles a status's pin within a group from its current value: with isPinned false it pins
 * statusId in groupId and yields true on success, otherwise it unpins and yields false.
 */
package app.usecase.status

import app.support2.TruthResult
import app.support2.map
import timeline.TimelineRepository

class TogglePinStatusToGroup(private val timelineRepository: TimelineRepository) {

    suspend fun execute(
        groupId: String,
        statusId: String,
        isPinned: Boolean
    ): TruthResult<Boolean> {
        if (!isPinned) {
            return timelineRepository.pinStatusToGroup(groupId, statusId).map {
                true
            }
        } else {
            return timelineRepository.unPinStatusToGroup(groupId, statusId).map {
                false
            }
        }
    }
}
