/*
 * UI event carrying the poll's state, the chosen indices and the status id.
 */
package uievent

import app.feed.items.PollState

data class VotePoll(
    val poll: PollState,
    val choices: List<Int>,
    val statusId: String,
) : UiEvent()
