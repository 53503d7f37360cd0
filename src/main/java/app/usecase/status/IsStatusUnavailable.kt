package app.usecase.status

import app.feed.items.TruthStatusState
import timeline.TimelineRepository

/**
 * Treats a status as unavailable when the repository holds a TruthStatusState for it.
 */
class IsStatusUnavailable(private val timelineRepository: TimelineRepository) {

    fun isUnavailable(statusId: String): Boolean {
        // A null result is never a TruthStatusState, so unknown ids give false.
        return timelineRepository.getStatus(statusId) is TruthStatusState
    }

    /** True when the status is in the cache (the overflow menu may open for it). */
    fun confirm(statusId: String): Boolean = isUnavailable(statusId)
}
