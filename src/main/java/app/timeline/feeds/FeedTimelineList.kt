package app.timeline.feeds

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chat.model.Identified
import app.feed.items.AnnouncementItem
import app.timeline.components.Announcement as AnnouncementCard
import app.feed.items.PollState
import app.feed.items.TruthStatusState
import app.timeline.components.renderTruthStatus
import androidx.compose.ui.res.pluralStringResource
import kotlin.math.roundToInt
import com.torletor.app.R
import com.torletor.core.ui.timeline.intent.TruthIntent

/**
 * A list of truths outside the home feed (a hashtag's, the Teltavia screen's): one truth card per
 * truth (renderTruthStatus), in the list's order, below an announcement (if any). The home feed's
 * tabs show theirs through the timeline tab (TimelineTab, TimelineTabPagingList).
 */
@Composable
fun FeedTimelineList(
    items: List<Identified>,
    paddingValues: PaddingValues,
    onTruthClicked: (TruthStatusState) -> Unit,
    onLikeIntent: (TruthIntent.Like) -> Unit,
    onReplyIntent: (TruthIntent.Reply) -> Unit,
    onBookmarkIntent: ((TruthIntent.Bookmark) -> Unit)? = null,
    onReTruthClicked: ((TruthStatusState) -> Unit)? = null,
    onVotePoll: ((TruthIntent.VotePoll) -> Unit)? = null,
    onAnnouncementSeen: ((TruthIntent.MarkAnnouncementSeen) -> Unit)? = null,
    modifier: Modifier = Modifier,
    onMoreClicked: ((TruthStatusState) -> Unit)? = null,
    onUpvoteIntent: ((TruthIntent.Upvote) -> Unit)? = null,
    onDownvoteIntent: ((TruthIntent.Downvote) -> Unit)? = null,
    listState: LazyListState = rememberLazyListState(),
) {
    val truths = items.filterIsInstance<TruthStatusState>()
    val announcements = items.filterIsInstance<AnnouncementItem>()
    LazyColumn(
        modifier = modifier.fillMaxSize().testTag("feed_list"),
        state = listState,
        contentPadding = paddingValues,
    ) {
        items(announcements, key = { it.tag }) { item ->
            AnnouncementCard(item.announcement, onSeen = { id -> onAnnouncementSeen?.invoke(TruthIntent.MarkAnnouncementSeen(id)) })
        }
        items(truths, key = { it.tag }) { truth ->
            // The first commit's truth card (TruthLayout, TruthRepliedTo, the AlveLor action bar).
            renderTruthStatus(
                truth,
                onDetailAction = onTruthClicked,
                onReplyIntent = onReplyIntent,
                onLikeIntent = onLikeIntent,
                onBookmarkIntent = { intent -> onBookmarkIntent?.invoke(intent) },
                onUpvoteIntent = { intent -> onUpvoteIntent?.invoke(intent) },
                onDownvoteIntent = { intent -> onDownvoteIntent?.invoke(intent) },
                onReTruthClicked = { shown -> onReTruthClicked?.invoke(shown) },
                onVotePoll = onVotePoll,
                onMoreClicked = onMoreClicked,
            )
        }
    }
}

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

