/*
 * Groups the poll-vote interactor that the report sheet view model calls.
 */
package app.feed

import app.domain.poll.SubmitPollVote

class ReportInteractors(
    val submitPollVote: app.domain.poll.SubmitPollVote,
)
