/*
 * Toggles a status's like optimistically. It first emits a StatusEvent.Liked with the expected new
 * state, then calls LikeStatus or UnlikeStatus, and on failure emits the original state again.
 */
package s8

import app.data.StatusEvent
import app.data.StatusEventEmitter
import app.support2.Failure
import app.support2.TruthResult

class ToggleLikeStatus(
    private val statusUpdateService: StatusEventEmitter,
    private val likeStatus: LikeStatus,
    private val unlikeStatus: UnlikeStatus,
) {
    suspend operator fun invoke(statusId: String, isLiked: Boolean, currentLikesCount: Int): TruthResult<Unit> {
        // isLiked is the state before the toggle. For example, false with a count of 4 emits
        // liked=true with count 5, then calls likeStatus.
        val result = if (!isLiked) {
            statusUpdateService.sendEvent(StatusEvent.Liked(statusId, liked = true, likesCount = currentLikesCount + 1))
            likeStatus(statusId, isLiked, currentLikesCount)
        } else {
            statusUpdateService.sendEvent(StatusEvent.Liked(statusId, liked = false, likesCount = currentLikesCount - 1))
            unlikeStatus(statusId, isLiked, currentLikesCount)
        }

        // On failure, restore the previous like state
        return result.failureOf()?.let {
            statusUpdateService.sendEvent(StatusEvent.Liked(statusId, liked = isLiked, likesCount = currentLikesCount))
            // The caller gets the failure in a new TruthResult; on success it gets Unit, not the
            // repository's result.
            return TruthResult(Failure(it))
        } ?: TruthResult(Unit)
    }
}
