package com.torletor.app.features.groups.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.GroupRole
import com.torletor.core.data.models.groups.TruthGroup

/**
 * A suggested group in a list: its name and member count (a tap opens it) and the one action the
 * relationship calls for: manage (owner, admin), leave (member), the pending request (to withdraw),
 * nothing (banned or deleted), request (a locked group) or join. (The picture card,
 * SuggestedGroup, waits on UI pieces not in the build.)
 */
@Composable
fun renderSuggestedGroup(
    group: TruthGroup,
    groupRelationship: GroupRelationship?,
    onGroupClick: (TruthGroup) -> Unit,
    onJoinGroup: (TruthGroup) -> Unit,
    onLeaveGroup: (TruthGroup) -> Unit,
    onCancelMembershipRequest: (TruthGroup) -> Unit,
    onManageGroup: (TruthGroup) -> Unit,
    showActionButtons: Boolean,
    modifier: Modifier = Modifier,
) {
    val action = when {
        group.deletedAt != null -> SuggestedGroupButtonAction.DELETED
        groupRelationship?.blockedBy == true -> SuggestedGroupButtonAction.BANNED
        groupRelationship?.role == GroupRole.Owner || groupRelationship?.role == GroupRole.Admin -> SuggestedGroupButtonAction.MANAGE
        groupRelationship?.isMember == true -> SuggestedGroupButtonAction.LEAVE
        groupRelationship?.requested == true -> SuggestedGroupButtonAction.PENDING
        group.locked == true -> SuggestedGroupButtonAction.REQUEST
        else -> SuggestedGroupButtonAction.JOIN
    }
    Row(
        modifier.fillMaxWidth().clickable { onGroupClick(group) }.testTag("suggested_group_" + group.id),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Column(Modifier.weight(1f)) {
            Text(group.displayName)
            Text(stringResource(R.string.groups_members, group.memberCount))
        }
        if (showActionButtons) {
            when (action) {
                SuggestedGroupButtonAction.DELETED, SuggestedGroupButtonAction.BANNED -> {}
                SuggestedGroupButtonAction.MANAGE ->
                    OutlinedButton(onClick = { onManageGroup(group) }) { Text(stringResource(R.string.group_profile_manage)) }
                SuggestedGroupButtonAction.LEAVE ->
                    OutlinedButton(onClick = { onLeaveGroup(group) }) { Text(stringResource(R.string.groups_leave)) }
                SuggestedGroupButtonAction.PENDING ->
                    OutlinedButton(onClick = { onCancelMembershipRequest(group) }) { Text(stringResource(R.string.groups_pending)) }
                SuggestedGroupButtonAction.REQUEST ->
                    Button(onClick = { onJoinGroup(group) }) { Text(stringResource(R.string.groups_request)) }
                SuggestedGroupButtonAction.JOIN ->
                    Button(onClick = { onJoinGroup(group) }) { Text(stringResource(R.string.groups_join)) }
            }
        }
    }
}
