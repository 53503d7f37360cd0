package app.groups.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.navhost.NavHandler
import app.ui.account.Dimension
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.TruthGroup

/** A group's avatar in its profile's header; [onClick] opens it, none for a deleted group. */
@Composable
fun groupAvatarContent(
    modifier: Modifier,
    avatarStatic: String?,
    size: Dimension,
    onClick: (() -> Unit)? = null,
) {
    GroupAvatar(avatarStatic, modifier.testTag("group_profile_avatar"), onClick, size)
}

/**
 * The header's details bar (GroupDetailsBar): the visibility opens [onShowVisibilityBottomSheet],
 * the member count the members (through [onMemberLabelClicked] when not null); with
 * [showDetailsBar], the avatars of [displayedGroupMembersAccounts] lead the count.
 */
@Composable
fun GroupDetailsBarForGroup(
    group: TruthGroup,
    relationship: GroupRelationship,
    displayedGroupMembersAccounts: Set<TorleTorUser>,
    showDetailsBar: Boolean,
    onShowVisibilityBottomSheet: () -> Unit,
    onMemberLabelClicked: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    GroupDetailsBar(
        group,
        relationship,
        modifier,
        memberAvatarsUris = if (showDetailsBar) displayedGroupMembersAccounts else emptySet(),
        onClick = onShowVisibilityBottomSheet,
        onDismissButtonClick = onMemberLabelClicked,
    )
}

/** The header's actions (GroupActionsBar), with the header's intents that take the group. */
@Composable
fun ColumnScope.groupActionsBarContent(
    relationship: GroupRelationship,
    group: TruthGroup,
    navHandler: NavHandler,
    onTurnOffNotificationsGroupIntent: (TruthGroup) -> Unit,
    onTurnOnNotificationsGroupIntent: (GroupRelationship, Boolean) -> Unit,
    onJoinGroupIntent: (TruthGroup) -> Unit,
    onLeaveGroupIntent: (TruthGroup) -> Unit,
    onManageGroupIntent: (TruthGroup) -> Unit,
) {
    GroupActionsBar(
        relationship,
        group,
        navHandler,
        { onTurnOffNotificationsGroupIntent(group) },
        { _, fromMenu -> onTurnOnNotificationsGroupIntent(relationship, fromMenu) },
        { onJoinGroupIntent(group) },
        { onLeaveGroupIntent(group) },
        onManageGroupIntent,
    )
}
