/*
 * Shows the actions for one pending member according to their status: both buttons, a spinner, or
 * the final outcome as text.
 */
package pendingmembers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import com.torletor.app.features.groups.profile.pendingmembers.PendingMemberStatus

/**
 * Accept and reject for a pending member: both while the request is pending, a spinner while one
 * is being sent, and the outcome once the server took it.
 */
@Composable
fun AcceptAndRejectButtons(
    onAcceptMember: () -> Unit,
    onRejectMember: () -> Unit,
    pendingMemberStatus: PendingMemberStatus,
) {
    // Children are spaced 8dp apart and centred vertically, so the buttons, spinner and text share
    // one centre line.
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
        when (pendingMemberStatus) {
            // Reject is the outlined button and comes before the filled Accept; both carry test
            // tags for UI tests.
            PendingMemberStatus.Pending -> {
                OutlinedButton(onClick = onRejectMember, modifier = Modifier.testTag("pending_member_reject")) {
                    Text(stringResource(R.string.pending_member_reject))
                }
                Button(onClick = onAcceptMember, modifier = Modifier.testTag("pending_member_accept")) {
                    Text(stringResource(R.string.pending_member_accept))
                }
            }
            // While either call is in flight the spinner replaces both buttons, so neither can be
            // tapped again.
            PendingMemberStatus.Accepting, PendingMemberStatus.Rejecting -> CircularProgressIndicator()
            // The final states show only text and leave no action.
            PendingMemberStatus.Accepted -> Text(stringResource(R.string.pending_member_accepted))
            PendingMemberStatus.Rejected -> Text(stringResource(R.string.pending_member_rejected))
        }
    }
}
