package app.account

import androidx.compose.foundation.layout.padding
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.formatting.formatAccountHandle
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.UserRelationship

/**
 * A row of a blocked or muted account: the account (a tap opens its profile) and one button that
 * [actionButtons] acts on. The button names what it will do: unblock a blocked account, unmute a
 * muted one, and undo that (block or mute again) once it is done.
 */
@Composable
fun UserRowLayout(
    user: TorleTorUser,
    userRelationship: UserRelationship?,
    onNavigateToProfile: () -> Unit,
    actionButtons: () -> Unit,
) {
    AccountRow(
        verified = user.verified == true,
        hasState = false,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        avatarModel = user.avatar,
        displayName = user.getDisplayName().ifBlank { user.username },
        acct = formatAccountHandle(user.acct),
        onClick = onNavigateToProfile,
        trailingContent = {
            val label = when {
                userRelationship?.blocking == true -> R.string.unblock
                userRelationship?.muting == true -> R.string.unmute
                else -> R.string.user_row_undo
            }
            OutlinedButton(onClick = actionButtons) { Text(stringResource(label)) }
        },
    )
}
