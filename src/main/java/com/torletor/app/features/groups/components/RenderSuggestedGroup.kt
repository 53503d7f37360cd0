package com.torletor.app.features.groups.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.TruthGroup

/**
 * A suggested group in a list, as SuggestedGroupsList calls it: the group's card (SuggestedGroup)
 * across the list's width, its actions handed the group.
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
    SuggestedGroup(
        group = group,
        relationship = groupRelationship,
        onGroupClick = onGroupClick,
        onJoinClick = { onJoinGroup(group) },
        onLeaveGroup = { onLeaveGroup(group) },
        onCancelMembershipRequest = onCancelMembershipRequest,
        onManageGroup = onManageGroup,
        fullWidth = true,
        modifier = modifier.testTag("suggested_group_" + group.id),
    )
}

/**
 * A suggested group in a carousel, as GroupCarouselLayout calls it: the group's card (SuggestedGroup)
 * at its carousel width, its actions handed the group.
 */
@Composable
fun TruthGroup.renderSuggestedGroup(
    relationship: GroupRelationship?,
    onGroupClick: (TruthGroup) -> Unit,
    onJoinClick: (TruthGroup) -> Unit,
    onLeaveGroup: (TruthGroup) -> Unit,
    onCancelMembershipRequest: (TruthGroup) -> Unit,
    onManageGroup: (TruthGroup) -> Unit,
    modifier: Modifier = Modifier,
) {
    SuggestedGroup(
        group = this,
        relationship = relationship,
        onGroupClick = onGroupClick,
        onJoinClick = { onJoinClick(this) },
        onLeaveGroup = { onLeaveGroup(this) },
        onCancelMembershipRequest = onCancelMembershipRequest,
        onManageGroup = onManageGroup,
        modifier = modifier.testTag("suggested_group_" + id),
    )
}
