/*
 * Marks a status as bookmarked: it first emits an optimistic Bookmarked(true) event, then calls
 * the repository and returns that result after a failure hook emits Bookmarked(false).
 */
package app.domain.bookmark

import app.data.StatusEvent
import app.data.StatusEventEmitter
import app.support2.TruthResult
import app.support2.onFailure
import timeline.TimelineRepository

class BookmarkStatus(
	private val timelineRepository: TimelineRepository,
	private val statusUpdateService: StatusEventEmitter,
) {
	suspend fun bookmark(statusId: String): TruthResult<Unit> {
		// Optimistically mark as bookmarked, revert if the request fails
		statusUpdateService.sendEvent(StatusEvent.Bookmarked(statusId, true))

		return timelineRepository
			.bookmarkStatus(statusId)
			.onFailure {
				statusUpdateService.sendEvent(StatusEvent.Bookmarked(statusId, false))
			}
	}
}
