/*
 * Deletes a status from a group by passing both identifiers straight to the timeline repository.
 */
package app.usecase.status

import timeline.TimelineRepository

class DeleteGroupStatusAsOwner(
    private val timelineRepository: TimelineRepository,
) {

    suspend fun deleteGroupStatus(groupId: String, statusId: String) =
        timelineRepository.deleteGroupStatus(groupId, statusId)
}
