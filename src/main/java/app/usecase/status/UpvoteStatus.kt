/*
 * Applies an upvote optimistically: it computes the toggled reaction and counts, emits them as a
 * Reacted event before the network call, then sends the request and re-emits the original values
 * if it returns a failure.
 */
package app.usecase.status

import app.data.StatusEvent
import app.data.StatusEventEmitter
import app.data.repository.ReactionsRepository
import app.result.ApiFailure
import com.torletor.core.data.models.Reaction

class UpvoteStatus(
    private val statusUpdateService: StatusEventEmitter,
    private val reactionsRepository: ReactionsRepository,
) {

    suspend fun execute(
        statusId: String, currentReaction: Reaction,
        currentUpvotesCount: Int, currentDownvotesCount: Int,
    ): ApiFailure? {
        // Upvote toggles: from none or a downvote it becomes an upvote, and from an upvote it
        // clears; e.g. DOWNVOTE with 5 up and 2 down gives UPVOTE, 6 and 1.
        val (newReaction, newUpvotesCount, newDownvotesCount) = when (currentReaction) {
            Reaction.UNKNOWN -> {
                val newUp = currentUpvotesCount.plus(1)
                Triple(Reaction.UPVOTE, newUp, currentDownvotesCount)
            }
            Reaction.DOWNVOTE -> {
                val newUp = currentUpvotesCount.plus(1)
                val newDn = currentDownvotesCount.minus(1).coerceAtLeast(0)
                Triple(Reaction.UPVOTE, newUp, newDn)
            }
            Reaction.UPVOTE -> {
                // Counts are clamped at zero, so a stale count of 0 stays 0 instead of going
                // negative.
                val newUp = currentUpvotesCount.minus(1).coerceAtLeast(0)
                Triple(Reaction.UNKNOWN, newUp, currentDownvotesCount)
            }
        }

        statusUpdateService.sendEvent(StatusEvent.Reacted(
            statusId = statusId,
            reaction = newReaction,
            upvotesCount = newUpvotesCount,
            downvotesCount = newDownvotesCount
        ))

        // The request receives the reaction and counts from before the change, not the computed
        // ones.
        val result = reactionsRepository.upvote(statusId, currentReaction, currentUpvotesCount, currentDownvotesCount)

        // Roll back the optimistic update when the request failed.
        if (result != null) {
            statusUpdateService.sendEvent(StatusEvent.Reacted(
                statusId = statusId,
                reaction = currentReaction,
                upvotesCount = currentUpvotesCount,
                downvotesCount = currentDownvotesCount
            ))
        }

        // Null means success; a non-null ApiFailure reaches the caller after the rollback event.
        return result
    }
}
