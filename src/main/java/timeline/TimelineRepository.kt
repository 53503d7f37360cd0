package timeline

import app.api.deferred.ApiCalls
import app.data.StatusEvent
import app.feed.items.TruthStatusState
import app.support2.TruthResult
import com.torletor.core.data.models.Poll
import kotlin.coroutines.resume

class TimelineRepository {

    suspend fun submitPollVote(pollId: String, votes: List<Int>, statusId: String): TruthResult<Poll> {
        return ApiCalls.executeApiFlow { continuation ->
            setOnErrorFunc {
                // Errors come back as a failure result instead of being thrown to the caller.
                continuation.resume(TruthResult.failureOf(it.error))
            }
            // Read lazily through the delegate each time the result is needed
            val voteResult by callAsync { statusApi.votePoll(pollId, votes) }

            setOnSuccessFunc {
                // Update the cached status item
                val item = feedItemCache.getItem(statusId)
                // Only a cached TruthStatusState with a non-null poll state is updated; any other
                // or absent item is left unchanged.
                if (item is TruthStatusState) item.pollState?.applyUpdate(voteResult)

                statusUpdates.send(StatusEvent.VotePoll(statusId, voteResult))

                updatePoll(voteResult)

                // Resumed last, so the caller gets the result only after the cache, the status
                // event and updatePoll have all run.
                continuation.resume(TruthResult.successOf(voteResult))
            }
        }
    }

    suspend fun suppressAccountRecommendation(recommendationId: String, accountId: String): TruthResult<Unit> {
        return ApiCalls.executeApiFlow { continuation ->
            setOnErrorFunc {
                continuation.resume(TruthResult.failureOf(it.error))
            }

            val result = callSync { recommendationsApi.suppressAccountRecommendation(recommendationId, accountId) }

            setOnSuccessFunc {
                // The result from callSync is wrapped as the success value.
                continuation.resume(TruthResult.successOf(result))
            }
        }
    }

    suspend fun suppressGroupRecommendation(recommendationId: String, groupId: String): TruthResult<Unit> {
        return ApiCalls.executeApiFlow { continuation ->
            setOnErrorFunc {
                continuation.resume(TruthResult.failureOf(it.error))
            }

            val result = callSync { recommendationsApi.suppressGroupRecommendation(recommendationId, groupId) }

            setOnSuccessFunc {
                continuation.resume(TruthResult.successOf(result))
            }
        }
    }
}
