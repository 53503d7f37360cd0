/*
 * Sends status reaction requests and turns API responses into results or errors. The fetch methods
 * map each ApiResponse to a Result. Voting and liking share one atomic set of status ids, so at
 * most one vote or like request per status runs at a time. Each request runs in the
 * application-wide scope and is awaited, and its id is removed from the set when it finishes,
 * fails or is cancelled.
 */
package app.data.repository

import app.common.failureResult
import app.extension.getError
import app.paging2.ApiResponse
import app.result.ApiFailure
import app.status.StatusApi2
import com.torletor.core.common.di.ApplicationScope
import com.torletor.core.data.models.Reaction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import java.util.concurrent.atomic.AtomicReference

class ReactionsRepository(
    private val statusApiService: StatusApi2,
    @ApplicationScope private val externalScope: CoroutineScope
) {
    // Ids of statuses that have a reaction request in flight
    private val pendingStatusIds = AtomicReference(setOf<String>())

    suspend fun fetchStatusReactions(id: String) =
        when (val response = statusApiService.statusReactions(id)) {
            is ApiResponse.Error -> failureResult(response.error)
            is ApiResponse.Success -> Result.success(response.data)
        }

    fun reset() {
        // A request still running after this can be started again for the same status; its finally
        // block later removes the id again, which does no harm.
        pendingStatusIds.set(emptySet())
    }

    suspend fun fetchAccountsReactedToStatus(id: String) =
        when (val response = statusApiService.getAccountsReactedToStatus(id)) {
            is ApiResponse.Error -> failureResult(response.error)
            is ApiResponse.Success -> Result.success(response.data)
        }

    suspend fun fetchNextAccountsReactedToStatus(url: String) =
        when (val response = statusApiService.getNextAccountsReactedToStatus(url)) {
            is ApiResponse.Error -> failureResult(response.error)
            is ApiResponse.Success -> Result.success(response.data)
        }

    suspend fun upvote(
        statusId: String,
        currentReaction: Reaction,
        currentUpvotesCount: Int,
        currentDownvotesCount: Int
    ): ApiFailure? {
        val prevPendingIds =
            pendingStatusIds.getAndUpdate { it + statusId }

        // A request for this status is already running
        if (statusId in prevPendingIds) return null

        // Running in externalScope lets the request finish even if the caller is cancelled; the
        // caller still suspends on await for the error.
        return externalScope.async {
            try {
                // Voting the reaction already held removes it; for example, a status with UPVOTE
                // gets removeReaction, and one with DOWNVOTE or none gets addReaction(UPVOTE).
                val response = if (currentReaction == Reaction.UPVOTE) {
                    statusApiService.removeReaction(statusId)
                } else {
                    statusApiService.addReaction(statusId, Reaction.UPVOTE)
                }
                response.getError()
            } finally {
                // In finally, so the id is released even on exceptions.
                pendingStatusIds.updateAndGet { it - statusId }
            }
        }.await()
    }

    suspend fun downvote(
        statusId: String,
        currentReaction: Reaction,
        currentUpvotesCount: Int,
        currentDownvotesCount: Int
    ): ApiFailure? {

        val prevPendingIds =
            pendingStatusIds.getAndUpdate { it + statusId }

        if (statusId in prevPendingIds) return null

        return externalScope.async {
            try {
                // Mirrors upvote with DOWNVOTE as the toggled reaction.
                val response = if (currentReaction == Reaction.DOWNVOTE) {
                    statusApiService.removeReaction(statusId)
                } else {
                    statusApiService.addReaction(statusId, Reaction.DOWNVOTE)
                }
                response.getError()
            } finally {
                pendingStatusIds.updateAndGet { it - statusId }
            }
        }.await()
    }

    suspend fun likeStatus(statusId: String, currentLiked: Boolean, currentLikesCount: Int): ApiFailure? {
        val prevPendingIds =
            pendingStatusIds.getAndUpdate { it + statusId }

        if (statusId in prevPendingIds) return null

        return externalScope.async {
            try {
                // A like is sent as an UPVOTE reaction, and unliking removes the reaction.
                val response = if (currentLiked) {
                    statusApiService.removeReaction(statusId)
                } else {
                    statusApiService.addReaction(statusId, Reaction.UPVOTE)
                }
                response.getError()
            } finally {
                pendingStatusIds.updateAndGet { it - statusId }
            }
        }.await()
    }
}
