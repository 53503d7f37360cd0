/*
 * Forwards an unlike request, with the current like state and count, to
 * TimelineRepository.unlikeStatus and returns its TruthResult unchanged.
 */
package s8

import app.support2.TruthResult
import timeline.TimelineRepository

class UnlikeStatus(
    private val timelineRepository: TimelineRepository,
) {
    suspend operator fun invoke(statusId: String, currentLiked: Boolean, currentLikesCount: Int): TruthResult<Unit> {
        return timelineRepository.unlikeStatus(statusId, currentLiked, currentLikesCount)
    }
}
