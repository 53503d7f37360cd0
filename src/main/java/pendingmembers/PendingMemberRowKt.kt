/*
 * Renders one pending membership request as a row. The avatar sits at the start and the display
 * name, formatted handle and verification mark sit in the middle. Accept and reject buttons at the
 * end receive the member's status and both callbacks.
 */
package pendingmembers

import app.formatting.formatAccountHandle
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torletor.app.features.groups.profile.pendingmembers.PendingMemberStatus
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.ui.common.components.basic.TeltaViaItem
import app.ui.account.Size40
import app.ui.account.avatar
import app.ui.account.displayNameAndSubtext

@Composable
fun PendingMemberRow(
    user: TorleTorUser,
    pendingMemberStatus: PendingMemberStatus,
    onAcceptMember: () -> Unit,
    onRejectMember: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier gains 16dp horizontal and 12dp vertical padding. A null verified flag
    // is shown as not verified.
    TeltaViaItem(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        startSlot = {
            avatar(
                avatarModel = user.avatar,
                sizeDp = Size40,
            )
        },
        content = {
            displayNameAndSubtext(
                displayName = user.getDisplayName(),
                acct = formatAccountHandle(user.acct),
                verified = user.verified ?: false,
            )
        },
        spacing = 12.dp,
        trailingSlot = {
            AcceptAndRejectButtons(
                onAcceptMember = onAcceptMember,
                onRejectMember = onRejectMember,
                pendingMemberStatus = pendingMemberStatus,
            )
        },
    )
}
