/*
 * Renders a group's owner and its admins, and sends taps and admin-role toggles outward. The
 * content looks up this group's relationship, shows the owner row when an owner is found, then
 * lists members whose role is Admin. Taps navigate through LocalNavHandler; toggle intents and
 * bottom-reached events go to the caller's callbacks.
 */
package app.dispatch4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.extension.getOwnerMembership
import app.groups.components.GroupMemberRowSettings
import app.groups.components.GroupMembersLazyColumn
import app.groups.components.GroupMemberRow
import app.groups.actions.GroupModerationAction.ToggleAdminRole as GroupManageAdminsIntent
import app.navigation.routes.GroupsGraph
import app.navigation.routes.UserProfileScreen
import app.compose.ui.OnBottomReached
import app.query.GroupMember
import app.theme2.AppTheme
import com.torletor.core.data.models.groups.GroupMembership
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.GroupRole
import com.torletor.core.ui.common.components.basic.VerticalSpacer
import locals.LocalNavHandler
import app.groups.manage.GroupManageStrings as StringResources

@Composable
fun ManageGroupMembersContent(
    groupId: String,
    groupRelationships: Map<String, GroupRelationship>,
    groupMembers: List<GroupMember>,
    onGroupToggleGroupAdminIntent: (GroupManageAdminsIntent) -> Unit,
    onBottomReached: () -> Unit,
) {
    // Without a relationship for groupId nothing is drawn and the bottom-reached listener at the
    // end is never registered.
    val currentRelationship = groupRelationships[groupId] ?: return

    val navHandler = LocalNavHandler.current
    // Remembered so the admin list keeps its scroll position across recompositions; it is also the
    // state the bottom-reached check watches.
    val newGroupMembersLazyListState = rememberLazyListState()

    fun openGroupPendingMembersLayout(groupId: String) {
        navHandler.navigate(
            GroupsGraph.GroupPendingMembers.GroupPendingMembersRoute(
                groupId = groupId
            ),
            null
        )
    }

    // Navigates only when both the member's account and its acct are non-null; otherwise the tap
    // does nothing.
    fun openUserProfile(groupMember: GroupMember) {
        (groupMember as GroupMembership).account?.acct?.let { groupMemberAcct ->
            navHandler.navigate(UserProfileScreen.UserProfileRoute(acct = groupMemberAcct), null)
        }
    }

    Column(modifier = Modifier.padding(16.dp)) {
        Text(
            text = stringResource(id = StringResources.Group_ManageAdmins_OwnerHeader),
            style = AppTheme.largeBoldTextStyle(MaterialTheme.typography),
        )

        // A null owner skips only the owner row; the spacer and the admin section still render.
        val owner = groupMembers.getOwnerMembership()

        if (owner != null) {
            // The owner row is read-only: no remove button, role label or more button, so the tap
            // that opens the profile is its only action.
            val groupMemberRowSettings = GroupMemberRowSettings(
                showRemoveButton = false,
                showUserRole = false,
                showMoreButton = false,
            )

            GroupMemberRow(
                settings = groupMemberRowSettings,
                groupMember = owner as GroupMembership,
                groupId = groupId,
                relationship = currentRelationship,
                onShowActions = {},
                intentHandler = onGroupToggleGroupAdminIntent,
                modifier = Modifier.clickable {
                    openUserProfile(owner)
                }
            )
        }
        VerticalSpacer(16.dp)

        // Members that are not GroupMembership are dropped before the role filter; given roles
        // Owner, Admin and Admin, this yields two rows.
        val admins = groupMembers.filterIsInstance<GroupMembership>().filter { it.role == GroupRole.Admin }

        // With no admins the header and list are omitted, so the lazy list state is attached to no
        // list.
        if (admins.isNotEmpty()) {
            Text(
                text = stringResource(id = StringResources.Group_ManageAdmins_AdminListHeader),
                style = AppTheme.largeBoldTextStyle(MaterialTheme.typography)
            )

            VerticalSpacer(12.dp)

            // Admin rows get a more button only when this group's relationship role is Owner;
            // roles, pending requests and remove buttons stay hidden, and the search value is
            // empty.
            GroupMembersLazyColumn(
                listState = newGroupMembersLazyListState,
                contentPadding = PaddingValues(0.dp),
                onPendingMembersClicked = { openGroupPendingMembersLayout(groupId = groupId) },
                groupId = groupId,
                groupRelationships = groupRelationships,
                navHandler = navHandler,
                showUserRole = false,
                showPendingRequests = false,
                showMoreButton = currentRelationship.role == GroupRole.Owner,
                showRemoveButton = false,
                searchValue = "",
                members = admins.toMutableStateList(),
                searchBottomKey = "manage_group_members",
                onGroupToggleGroupAdminIntent = onGroupToggleGroupAdminIntent
            )
        }
    }

    // Registered after the column and outside it, this forwards each bottom-reached event from the
    // admin list to the caller's onBottomReached.
    newGroupMembersLazyListState.OnBottomReached(3) {
        onBottomReached()
    }
}
