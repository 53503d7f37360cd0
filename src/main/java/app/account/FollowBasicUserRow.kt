package app.account

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.R
import app.formatting.formatAccountHandle
import app.theme2.secondaryText
import app.ui.account.Avatar
import app.ui.account.AvatarSize
import app.ui.account.UserDisplayName
import app.ui.follow.FollowButton
import com.torletor.core.data.models.TruthBasicUser
import com.torletor.core.data.models.UserRelationship

/**
 * A row of an accounts list with a follow button: the picture, the name and the handle open the
 * account ([onAccountClicked] gets its handle); the button reads [buttonTextRes] while the account is
 * not followed and "Following" once [userRelationship] says so, and a tap runs [addRemoveUser]. With
 * [trailing] the button is left out.
 */
@Composable
fun FollowBasicUserRow(
    user: TruthBasicUser,
    userRelationship: UserRelationship?,
    @StringRes buttonTextRes: Int,
    onAccountClicked: (acct: String) -> Unit,
    trailing: Boolean,
    addRemoveUser: () -> Unit,
) {
    Row(
        Modifier.fillMaxWidth().clickable { onAccountClicked(user.acct) }.padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Avatar(user.avatar, AvatarSize.Medium)
        Column(Modifier.weight(1f)) {
            UserDisplayName(user.displayName.ifEmpty { user.acct }, user.verified, user.premium == true)
            Text(
                formatAccountHandle(user.acct),
                color = MaterialTheme.colors.secondaryText,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        if (!trailing) {
            FollowButton(
                userRelationship?.following == true,
                stringResource(buttonTextRes),
                stringResource(R.string.alerts_following),
            ) { addRemoveUser() }
        }
    }
}
