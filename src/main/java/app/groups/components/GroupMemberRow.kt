package app.groups.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.groups.actions.GroupModerationAction
import com.torletor.core.data.models.groups.GroupMembership
import com.torletor.core.data.models.groups.GroupRelationship

/** One member of a group's list, under the parameter names its callers use (renderGroupMemberRow). */
@Composable
fun GroupMemberRow(
    settings: GroupMemberRowSettings,
    groupMember: GroupMembership?,
    groupId: String,
    relationship: GroupRelationship,
    onShowActions: () -> Unit,
    intentHandler: (GroupModerationAction.ToggleAdminRole) -> Unit,
    modifier: Modifier = Modifier,
) = renderGroupMemberRow(settings, groupMember, groupId, relationship, onShowActions, intentHandler, modifier)
