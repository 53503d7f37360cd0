package app.feed.items

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.torletor.core.data.models.OptionsItem
import com.torletor.core.data.models.Poll
import org.joda.time.DateTime

/**
 * Compose-observable poll state. init fills it from the given poll.
 */
class PollState(poll: Poll) {
    val pollId: String = poll.id
    /** [pollId], under the name the vote handlers read it by. */
    val id: String get() = pollId
    val isMultiple: Boolean = poll.multiple
    val isFinished = mutableStateOf(false)
    val totalVotes = mutableStateOf(0)
    val hasVoted = mutableStateOf(false)
    val expiresAt = mutableStateOf<DateTime?>(null)
    val myVotes = mutableStateOf<List<Int>?>(null)
    val options = mutableStateOf<List<TruthPollOptionState>>(emptyList())
    val isSubmitting = mutableStateOf(false)
    /** [isFinished] (voted or ended) under the name the poll view reads it by: it shows the results. */
    val showResults: State<Boolean> get() = isFinished
    /** [myVotes] under the name the poll view reads them by. */
    val choices: State<List<Int>?> get() = myVotes

    init {
        applyUpdate(poll)
    }

    fun applyUpdate(updatedPoll: Poll) {
        // Updates for a different poll are ignored.
        if (pollId != updatedPoll.id) return

        // A missing voted flag counts as false. Having voted also marks the poll
        // finished.
        val finished = updatedPoll.expired || (updatedPoll.voted ?: false)
        isFinished.value = finished
        totalVotes.value = updatedPoll.votesCount
        hasVoted.value = updatedPoll.voted ?: false
        expiresAt.value = updatedPoll.expiresAt
        myVotes.value = updatedPoll.ownVotes

        val total = updatedPoll.votesCount

        val maxVotes = updatedPoll.options.maxOfOrNull { it.votesCount ?: 0 }

        val newOptions = updatedPoll.options.mapNotNull { option ->
            val title = option.title ?: return@mapNotNull null
            val votes = option.votesCount ?: 0
            // Ties at the maximum all win. If every option has 0 votes, every option is winning.
            val isWinning = maxVotes != null && votes >= maxVotes
            // Example: 3 of 12 votes gives 0.25. A zero total gives 0 rather than dividing by
            // zero.
            val percentage = if (total > 0) votes.toFloat() / total.toFloat() else 0f
            TruthPollOptionState(
                isWinning = isWinning,
                percentage = percentage,
                votesCount = votes,
                title = title
            )
        }
        options.value = newOptions
    }
}
