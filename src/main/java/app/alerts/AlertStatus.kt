package app.alerts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.BookmarkBorder
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Reply
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import app.R
import app.theme2.secondaryText
import com.torletor.core.data.models.TruthBasicStatus
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.ui.timeline.intent.TruthIntent

/**
 * The status an alert is about: its text, then the actions on it (reply, like, bookmark) and the
 * deletion of the alert. The actions report the status's current state, as the timeline's intents
 * take it; [selectedTab] and [userRelationships] are the list's, for the parts of a status that
 * depend on them.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun AlertStatus(
    status: TruthBasicStatus,
    selectedTab: Int,
    userRelationships: Map<String, UserRelationship>,
    onReplyIntent: (TruthIntent.Reply) -> Unit,
    onLikeIntent: (TruthIntent.Like) -> Unit,
    onBookmarkIntent: (TruthIntent.Bookmark) -> Unit,
    onUpvoteIntent: (TruthIntent.Upvote) -> Unit,
    onDownvoteIntent: (TruthIntent.Downvote) -> Unit,
    onVotePoll: (TruthIntent.VotePoll) -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The server sends the text as HTML; the row shows it as plain text.
    val text = remember(status.content) {
        HtmlCompat.fromHtml(status.content, HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim()
    }
    Column(modifier.fillMaxWidth().padding(top = 4.dp, bottom = 8.dp)) {
        status.title?.takeIf { it.isNotBlank() }?.let { Text(it, style = MaterialTheme.typography.subtitle1) }
        if (text.isNotEmpty()) Text(text, style = MaterialTheme.typography.body2)
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val liked = status.favourited == true
            val bookmarked = status.bookmarked == true
            StatusAction(Icons.Filled.Reply, stringResource(R.string.alerts_reply), status.repliesCount) {
                onReplyIntent(TruthIntent.Reply(status.id, status.group?.id, false))
            }
            StatusAction(
                if (liked) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                stringResource(R.string.alerts_like),
                status.likesCount,
            ) {
                onLikeIntent(TruthIntent.Like(status.id, liked, status.likesCount ?: 0, status.account.id))
            }
            StatusAction(
                if (bookmarked) Icons.Filled.Bookmark else Icons.Filled.BookmarkBorder,
                stringResource(R.string.alerts_bookmark),
                null,
            ) {
                onBookmarkIntent(TruthIntent.Bookmark(status.id, bookmarked))
            }
            StatusAction(Icons.Filled.Delete, stringResource(R.string.alerts_delete), null, onDelete)
        }
    }
}

@Composable
private fun StatusAction(icon: ImageVector, label: String, count: Int?, onClick: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onClick) { Icon(icon, contentDescription = label, modifier = Modifier.size(20.dp)) }
        if (count != null && count > 0) {
            Text(count.toString(), style = MaterialTheme.typography.caption, color = MaterialTheme.colors.secondaryText)
        }
    }
}
