package alertdescription

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import com.torletor.app.features.alerts.models.AlertType
import com.torletor.core.data.models.alerts.Alert
import data.alerts.getActorName
import data.alerts.getStatusAuthorName

/**
 * The alert's description: who did what ("bob liked your truth", "bob and 2 others followed
 * you"). The first account names the actor, or the status's author when the alert has none; the
 * others are counted from the alert's total. A tap runs [onAlertClick]. Types with nothing to say
 * (marketing messages, unknown types) show nothing.
 */
@Composable
fun AlertContent(
    alert: Alert,
    modifier: Modifier = Modifier,
    onAlertClick: () -> Unit,
) {
    val actor = alert.getActorName().ifEmpty { alert.getStatusAuthorName() }
    val others = alert.count - 1
    val who = if (others > 0) pluralStringResource(R.plurals.alerts_actor_and_others, others, actor, others) else actor
    val description = when (alert.type) {
        is AlertType.Reactions -> stringResource(R.string.alerts_description_reactions, who)
        is AlertType.Reblogs -> stringResource(R.string.alerts_description_reblogs, who)
        is AlertType.Follows -> stringResource(R.string.alerts_description_follows, who)
        is AlertType.Mention -> stringResource(R.string.alerts_description_mention, who)
        is AlertType.Reply -> stringResource(R.string.alerts_description_reply, who)
        is AlertType.Quote -> stringResource(R.string.alerts_description_quote, who)
        is AlertType.SubscribedStatus -> stringResource(R.string.alerts_description_status, who)
        is AlertType.PollVotes -> stringResource(R.string.alerts_description_poll_votes, who)
        is AlertType.PollClose -> stringResource(R.string.alerts_description_poll_close)
        is AlertType.GroupRequests -> stringResource(R.string.alerts_description_group_requests, who)
        is AlertType.GroupPromotion -> stringResource(R.string.alerts_description_group_promotion)
        is AlertType.GroupDemotion -> stringResource(R.string.alerts_description_group_demotion)
        is AlertType.TvReminder -> stringResource(R.string.alerts_description_tv_reminder)
        is AlertType.MarketingMessage, is AlertType.Unknown -> ""
    }
    if (description.isEmpty()) return
    Text(
        text = description,
        modifier = modifier.fillMaxWidth().clickable(onClick = onAlertClick).padding(vertical = 4.dp),
        style = MaterialTheme.typography.body2,
    )
}
