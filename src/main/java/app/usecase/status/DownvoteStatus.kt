/*
 * Toggles a downvote on a status optimistically. It computes the new reaction and counts, then
 * broadcasts them as a Reacted event before the reactions repository is called. If that call
 * returns a failure, it re-broadcasts the original values. The repository receives the pre-toggle
 * state, not the computed one.
 */
package app.usecase.status

import app.data.StatusEvent
import app.data.StatusEventEmitter
import app.data.repository.ReactionsRepository
import app.result.ApiFailure
import com.torletor.core.data.models.Reaction

class DownvoteStatus(
    private val statusUpdateService: StatusEventEmitter,
    private val reactionsRepository: ReactionsRepository,
) {

    suspend fun downvoteStatus(
        statusId: String,
        currentReaction: Reaction,
        currentUpvotesCount: Int,
        currentDownvotesCount: Int,
    ): ApiFailure? {
        // Downvoting a status with no reaction adds one downvote, so UNKNOWN with 3 up and 2 down
        // becomes DOWNVOTE with 3 up and 3 down.
        val (reaction, upvotesCount, downvotesCount) = when (currentReaction) {
            Reaction.UNKNOWN -> Triple(
                Reaction.DOWNVOTE,
                currentUpvotesCount,
                currentDownvotesCount + 1,
            )

            // Switching from an upvote moves one vote across, with the upvote count floored at
            // zero, so UPVOTE with 0 up and 5 down gives DOWNVOTE with 0 up and 6 down.
            Reaction.UPVOTE -> Triple(
                Reaction.DOWNVOTE,
                (currentUpvotesCount - 1).takeIf { it >= 0 } ?: 0,
                currentDownvotesCount + 1,
            )

            // A second downvote clears the reaction and removes one downvote, and the count never
            // goes below zero.
            Reaction.DOWNVOTE -> Triple(
                Reaction.UNKNOWN,
                currentUpvotesCount,
                (currentDownvotesCount - 1).takeIf { it >= 0 } ?: 0,
            )
        }
        statusUpdateService.sendEvent(
            StatusEvent.Reacted(
                statusId = statusId,
                reaction = reaction,
                upvotesCount = upvotesCount,
                downvotesCount = downvotesCount
            )
        )
        val rollbackRequired = reactionsRepository.downvote(
            statusId = statusId,
            currentReaction = currentReaction,
            currentUpvotesCount = currentUpvotesCount,
            currentDownvotesCount = currentDownvotesCount,
        )
        // On failure, restore the state that was shown before the optimistic update
        if (rollbackRequired != null) {
            statusUpdateService.sendEvent(
                StatusEvent.Reacted(
                    statusId = statusId,
                    reaction = currentReaction,
                    upvotesCount = currentUpvotesCount,
                    downvotesCount = currentDownvotesCount,
                )
            )
        }
        // Null means the repository call succeeded; a non-null failure is returned only after the
        // rollback event has been sent.
        return rollbackRequired
    }
}
