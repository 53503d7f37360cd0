/*
 * Flips a status's bookmark state. The bookmarked argument is the current state, so false goes to
 * BookmarkStatus and true to UnbookmarkStatus. On failure, a Bookmarked event carrying the prior
 * state is sent.
 */
package app.domain.bookmark

import app.data.StatusEvent
import app.data.StatusEventEmitter
import app.support2.Failure
import app.support2.TruthResult
import app.support2.fold

class ToggleBookmarkStatus(
	private val bookmarkStatus: BookmarkStatus,
	private val unbookmarkStatus: UnbookmarkStatus,
	private val statusUpdateService: StatusEventEmitter,
) {
	/**
	 * On success the Boolean is the new state, for example bookmarked=false yields true. A failed
	 * delegate result becomes Failure(it).
	 */
	suspend fun toggle(
		statusId: String,
		bookmarked: Boolean,
	): TruthResult<Boolean> = TruthResult(
		if (bookmarked.not()) {
			bookmarkStatus.bookmark(statusId).fold(
				onSuccess = {
					true
				},
				onFailure = {
					statusUpdateService.sendEvent(StatusEvent.Bookmarked(statusId, false))
					Failure(it)
				},
			)
		} else {
			unbookmarkStatus.unbookmark(statusId)
				.fold(
					onSuccess = {
						false
					},
					onFailure = {
						statusUpdateService.sendEvent(StatusEvent.Bookmarked(statusId, true))
						Failure(it)
					},
				)
		})
}
