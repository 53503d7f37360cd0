/*
 * Deletes one status by id, delegating the whole call to the timeline repository.
 */
package app.usecase.status

import timeline.TimelineRepository

class DeleteStatus(
    private val timelineRepository: TimelineRepository,
) {
    suspend fun deleteStatus(id: String) =
        timelineRepository.deleteStatus(id)
}
