/*
 * Asks the repository to remove a status's bookmark. Unlike BookmarkStatus, it sends no optimistic
 * event before the call.
 */
package app.domain.bookmark

import app.data.StatusEvent
import app.data.StatusEventEmitter
import app.support2.TruthResult
import app.support2.onFailure
import timeline.TimelineRepository

class UnbookmarkStatus(
	private val timelineRepository: TimelineRepository,
	private val statusUpdateService: StatusEventEmitter,
) {
	// On failure the status is reported as still bookmarked
	suspend fun unbookmark(statusId: String): TruthResult<Unit> =
		timelineRepository
			.unBookmarkStatus(statusId)
			.onFailure {
				statusUpdateService.sendEvent(StatusEvent.Bookmarked(statusId, true))
			}
}
