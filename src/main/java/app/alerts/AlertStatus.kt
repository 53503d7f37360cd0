package app.alerts

import alertdescription.AlertStatusSummary
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import com.torletor.app.features.alerts.models.AlertType
import com.torletor.core.data.models.TruthBasicStatus
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.ui.timeline.intent.TruthIntent

/**
 * The thin entry the alerts list calls for the status an alert is about: the first commit's
 * [AlertStatusSummary] (its title or text, link card, poll, media and, for alerts on others'
 * truths, the action bar), then the deletion of the alert. [selectedTab] and [userRelationships]
 * are the list's.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun AlertStatus(
    alertType: AlertType,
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
    Column(modifier.fillMaxWidth().padding(top = 4.dp)) {
        AlertStatusSummary(
            alertType = alertType,
            status = status,
            onReplyIntent = onReplyIntent,
            onLikeIntent = onLikeIntent,
            onBookmarkIntent = onBookmarkIntent,
            onUpvoteIntent = onUpvoteIntent,
            onDownvoteIntent = onDownvoteIntent,
            onVotePoll = onVotePoll,
        )
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            IconButton(onClick = onDelete) {
                Icon(Icons.Filled.Delete, contentDescription = stringResource(R.string.alerts_delete), modifier = Modifier.size(20.dp))
            }
        }
    }
}
