/*
 * Passes a vote's status id, poll id and chosen indexes straight to the timeline repository.
 */
package app.domain.poll

import timeline.TimelineRepository

class SubmitPollVote(
    private val timelineRepository: TimelineRepository,
) {
    suspend fun submit(
        statusId: String,
        pollId: String,
        choices: List<Int>,
    ) = timelineRepository.submitPollVote(statusId, pollId, choices)
}
