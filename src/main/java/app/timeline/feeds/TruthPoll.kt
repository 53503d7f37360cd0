package app.timeline.feeds

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.feed.items.PollState
import com.torletor.app.R
import com.torletor.core.ui.timeline.intent.TruthIntent
import kotlin.math.roundToInt

/**
 * A truth's poll: its options, each a vote while the poll is open and not voted on; once voted
 * (or closed, or where the list takes no votes) each option shows its share of the votes, the
 * user's own choice marked.
 */
@Composable
internal fun TruthPoll(poll: PollState, statusId: String, onVotePoll: ((TruthIntent.VotePoll) -> Unit)?) {
    val closed = poll.hasVoted.value || poll.isFinished.value || onVotePoll == null
    val mine = poll.myVotes.value.orEmpty()
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        poll.options.value.forEachIndexed { index, option ->
            val text = if (closed) {
                stringResource(
                    if (index in mine) R.string.feed_poll_option_voted else R.string.feed_poll_option_result,
                    option.title,
                    (option.percentage * 100).roundToInt(),
                )
            } else {
                option.title
            }
            Text(
                text,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("poll_" + statusId + "_" + index)
                    .clickable(enabled = !closed) { onVotePoll?.invoke(TruthIntent.VotePoll(poll, listOf(index), statusId)) }
                    .padding(vertical = 6.dp),
            )
        }
        Text(pluralStringResource(R.plurals.feed_poll_votes, poll.totalVotes.value, poll.totalVotes.value), style = MaterialTheme.typography.bodySmall)
    }
}

